package adapter

/** The music screen's name for the titled fragment pager adapter (StudioPagerAdapter). */
typealias TitledPagerAdapter = StudioPagerAdapter
