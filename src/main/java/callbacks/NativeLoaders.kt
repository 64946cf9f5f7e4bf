package callbacks

import app.ads.BannerLoadTask
import app.analytics.RemoteConfig
import com.zenrilio.securityphone.Activities.IntroScreenActivity
import com.zenrilio.securityphone.Activities.LanguageSelection
import kotlinx.coroutines.CoroutineScope

/** The language screen's native ad, with its settings from remote config. */
fun loadLanguageNative(activity: LanguageSelection): suspend CoroutineScope.() -> Unit =
    BannerLoadTask(
        null, {}, activity.binding.contentFrame, "language",
        RemoteConfig.getString("native_languages_type_new").trim(),
        RemoteConfig.getString("native_languages_id_new").trim(),
        RemoteConfig.getString("languages_native_btn_color_new").trim(),
        RemoteConfig.getString("languages_native_btn_text_color_new").trim(),
        RemoteConfig.getBoolean("languages_ad_btn_round_new")
    )

/** The intro screen's native ad, with its settings from remote config. */
fun loadIntroNative(activity: IntroScreenActivity): suspend CoroutineScope.() -> Unit =
    BannerLoadTask(
        null, {}, activity.binding.pageFrame, "intro",
        RemoteConfig.getString("native_intro_type_new").trim(),
        RemoteConfig.getString("native_intro_id_new").trim(),
        RemoteConfig.getString("intro_native_btn_color_new").trim(),
        RemoteConfig.getString("intro_native_btn_text_color_new").trim(),
        RemoteConfig.getBoolean("intro_ad_btn_round_new")
    )
