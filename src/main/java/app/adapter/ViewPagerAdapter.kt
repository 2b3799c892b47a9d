package app.adapter

/** The text editor's name for the titled fragment pager adapter (adapter.StudioPagerAdapter). */
typealias ViewPagerAdapter = adapter.StudioPagerAdapter
