package app.di3

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * The context a Hilt fragment hands out and inflates its views with: Hilt's fragment context
 * wrapper (whose constructors Hilt keeps to itself) around [base] or the inflater's context.
 */
class FragmentContextWrapper(base: Context) : ContextWrapper(base) {

    constructor(base: Context?, fragment: Fragment) :
        this(FragmentComponentManager.createContextWrapper(base, fragment) as Context)

    constructor(inflater: LayoutInflater, fragment: Fragment) :
        this(FragmentComponentManager.createContextWrapper(inflater, fragment) as Context)
}
