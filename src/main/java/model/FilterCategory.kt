package model

/**
 * A group of filters in the Filter tab, as filters.json lists it. The first category has no
 * filters: it stands for the picture without a filter.
 */
class FilterCategory(val name: String = "", val thumbnail: String? = null, val filters: List<FilterParam>? = null)
