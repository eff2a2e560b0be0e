/*
 * Keeps a mutable state seeded with an empty list, derives the public state from it inside a scope
 * created in the constructor, and launches an ActivityLoader for this repository in that same
 * scope.
 */
package app.activity

import Ac.E0_2
import Ac.I_2
import Ac.V_2
import Dc.A0_2
import Dc.L0_2
import Dc.r0_2
import Dc.w0_2
import Fc.c_2
import datasource.UserActivityDataSource

class ActivityRepository(localUserActivityDataSource: UserActivityDataSource) {
    val mutableState: L0_2 = w0_2.c(emptyList<Any>())
    val state: r0_2
    val userActivityDataSource: UserActivityDataSource

    init {
        this.userActivityDataSource = localUserActivityDataSource

        val externalScope: c_2 = I_2.b(V_2.a + E0_2())

        state = w0_2.w(mutableState, externalScope, A0_2.a, emptyList<Any>())

        I_2.o(externalScope, null, null, ActivityLoader(this, null), 3)
    }
}
