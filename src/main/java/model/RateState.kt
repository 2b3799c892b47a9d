package model

/** Whether the rate prompt may show; AppConfig.rateState stores the ordinal. */
enum class RateState {
    NOT_SHOW,
    LATER,
    NEVER_SHOW
}
