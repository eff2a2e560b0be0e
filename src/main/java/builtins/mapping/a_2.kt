/*
 * Supplies h() with a one-element list: a U_2 built from this class's b and the name "clone", then
 * configured through Q0 with z_2.OPEN.
 */
package builtins.mapping

import Ab.U_2
import Ab.c_2
import fc.h_2
import lc.l
import inline.representation.P_2
import inline.representation.p_2
import inline.representation.z_2

class a_2(
    storageManager: l,
    classDescriptor: c_2
) : h_2(storageManager, classDescriptor) {

    override fun h(): List<U_2> {
        val clone : U_2 = U_2.O0(b, e, xb.c_2.DECLARATION, P_2.a)
        clone.Q0(null, b.t0(), listOf(), emptyList(), listOf(), cc.e_2.e(b).e(), z_2.OPEN, p_2.c)

        return listOf(clone)
    }

    companion object {
        /**
         * The name built from "clone", passed to U_2.O0 in h().
         */
        @JvmField
        val e: Vb.e_2 = Vb.e_2.e("clone")
    }
}
