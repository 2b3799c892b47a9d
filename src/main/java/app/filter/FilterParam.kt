package app.filter

/** The filter-pick handler's name for one filter of filters.json (model.FilterParam). */
typealias FilterParam = model.FilterParam
