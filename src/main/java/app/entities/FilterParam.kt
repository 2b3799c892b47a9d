package app.entities

/** The Filter tab's Kotlin name for one filter of filters.json (model.FilterParam). */
typealias FilterParam = model.FilterParam
