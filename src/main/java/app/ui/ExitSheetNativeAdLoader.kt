/*
 * Loads a native ad into the exit sheet's ad frame. The ad id, layout and button style come from
 * remote config and are applied under the "exit" placement.
 */
package app.ui

import app.analytics.RemoteConfig
import android.widget.FrameLayout
import app.ads.AdLauncherKt.loadNativeAd
import app.ads.SuspendBlock
import app.listeners.EmptyContinuationOne
import kotlinx.coroutines.CoroutineScope

/** Loads the exit sheet's native ad with the settings from remote config. */
class ExitSheetNativeAdLoader(private val sheet: ExitSheet) : SuspendBlock() {
    /**
     * Runs the same load as a direct call to load(), and the scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        // All string settings are trimmed before use.
        val adId = RemoteConfig.getString("native_exit_id_new").trim()
        val layout = RemoteConfig.getString("native_exit_type_new").trim()
        val btnColor = RemoteConfig.getString("exit_native_btn_color_new").trim()
        val btnTextColor = RemoteConfig.getString("exit_native_btn_text_color_new").trim()
        val isRounded = RemoteConfig.getBoolean("exit_ad_btn_round_new")

        val adFrame: FrameLayout = sheet.binding.adFrame

        loadNativeAd(EmptyContinuationOne(), {}, adFrame, adId, layout, btnColor, btnTextColor, "exit", isRounded)
    }
}
