package app.adapter

/** The effect tools' name for the effect category adapter (CategoryAdapter). */
typealias EffectCategoryAdapter = CategoryAdapter
