package app.ui.binding

/** The transition tool's binding (FragmentToolTransitionBinding) under the name its Kotlin scroll handler casts to. */
typealias RecyclerListBinding = FragmentToolTransitionBinding
