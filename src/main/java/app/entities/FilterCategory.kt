package app.entities

/** The Filter tab's Kotlin name for a filter category of filters.json (model.FilterCategory). */
typealias FilterCategory = model.FilterCategory
