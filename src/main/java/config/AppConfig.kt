package config

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty1

/**
 * The app's settings, kept in SharedPreferences. One instance is shared through the singleton
 * component and reaches every screen as configApp.
 */
class AppConfig(context: Context) {

    @JvmField
    val preferences: SharedPreferences =
        context.getSharedPreferences("app_config", Context.MODE_PRIVATE)

    @JvmField
    val choiceDelegate = Preference(preferences, "rate_state", 0)

    @JvmField
    val qualityDelegate = Preference(preferences, "quality", 1)

    @JvmField
    val proDelegate = Preference(preferences, "is_pro", false)

    @JvmField
    val yearlyProDelegate = Preference(preferences, "pro_by_year", false)

    var fileCreation: Int by Preference(preferences, "file_creation", 0)
    var lastRateTime: Long by Preference(preferences, "last_rate_time", 0L)

    /** Ordinal of RateState. */
    var rateState: Int by choiceDelegate

    /** Ordinal of VideoQuality. */
    var quality: Int by qualityDelegate
    var filterDirVersion: Int by Preference(preferences, "filter_dir_version", 0)
    var isPro: Boolean by proDelegate
    var proByYear: Boolean by yearlyProDelegate
    var yearlyPurchased: Boolean by Preference(preferences, "yearly_purchased", false)
    var hideTrial: Boolean by Preference(preferences, "hide_trial", false)
    var hideTrialPrice: Boolean by Preference(preferences, "hide_trial_price", false)
    var hasShownAddsExport: Int by Preference(preferences, "has_shown_ads_export", 0)
    var adShown: Boolean by Preference(preferences, "ad_shown", false)

    /** True once the one-time purchase or the yearly subscription is owned. */
    fun isPremium(): Boolean = isPro || proByYear || yearlyPurchased

    fun isPurchased(): Boolean = isPremium()

    /** isPremium() and isPurchased() as properties, the form some callers read. */
    val isPremium: Boolean
        @JvmName("premiumProperty") get() = isPremium()
    val isPurchased: Boolean
        @JvmName("purchasedProperty") get() = isPurchased()

    /** isPro read through a call, the form the premium screen uses. */
    @JvmName("isProNow")
    fun isPro(): Boolean = isPro

    fun isVip(): Boolean = isPremium()

    /** Premium users skip the wait that leaves room for an ad after an export. */
    fun isDelaySkipped(): Boolean = isPremium()

    val disableAds: Boolean
        get() = isPremium()

    /** A value stored under key in the preferences, read and written through a delegated property. */
    class Preference<T>(
        private val preferences: SharedPreferences,
        private val key: String,
        private val default: T
    ) : ReadWriteProperty<Any?, T> {

        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any?, property: KProperty<*>): T = when (default) {
            is Boolean -> preferences.getBoolean(key, default)
            is Int -> preferences.getInt(key, default)
            is Long -> preferences.getLong(key, default)
            else -> preferences.getString(key, default as String?)
        } as T

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            val editor = preferences.edit()
            when (value) {
                is Boolean -> editor.putBoolean(key, value)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                else -> editor.putString(key, value as String?)
            }
            editor.apply()
        }
    }

    companion object {
        // The property (not the isPro() call of the same name).
        private val isProProperty: KProperty1<AppConfig, Boolean> = AppConfig::isPro

        /** The delegated properties in the order Java callers index them: 2 rate, 3 quality, 5 pro, 6 yearly. */
        @JvmField
        val delegatedProperties: Array<KProperty<Any?>> = arrayOf(
            AppConfig::fileCreation,
            AppConfig::lastRateTime,
            AppConfig::rateState,
            AppConfig::quality,
            AppConfig::filterDirVersion,
            isProProperty,
            AppConfig::proByYear
        )
    }
}
