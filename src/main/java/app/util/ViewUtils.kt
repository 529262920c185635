package app.util

import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.pririnex.compass.R
import app.analytics.i2_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import z4.r9_2

object ViewUtils : i2_2, a7.f_2 {
    @JvmField
    val NO_VALUE = tc.n("NO_VALUE")
    @JvmField
    val CONDITION_FALSE: Any = tc.n("CONDITION_FALSE")

    // A hint wins over the previous one unless it is an initial hint replacing an access hint,
    // or it points at the same pages without reaching further beyond the anchor.
    fun h1.h2_2.hasPriorityOver(previous: h1.h2_2?, loadType: h1.f0_2): Boolean =
        previous == null || previous is h1.h2_2.b_2 && this is h1.h2_2.a_2 ||
            (this !is h1.h2_2.b_2 || previous !is h1.h2_2.a_2) &&
            (c != previous.c || d != previous.d || previous.a(loadType) > a(loadType))

    /**
     * Walks up the fragment tree, checking each fragment and its manager's primary navigation
     * fragment; the view lookup is a last resort.
     */
    fun findNavController(fragment: Fragment): NavController {
        var current: Fragment? = fragment
        while (current != null) {
            when (current) {
                is NavHostFragment -> return current.navController
                else -> {
                    val primaryNavFragment = current.parentFragmentManager.primaryNavigationFragment
                    if (primaryNavFragment is NavHostFragment) {
                        return primaryNavFragment.navController
                    }
                }
            }
            current = current.parentFragment
        }
        // A DialogFragment may have no view of its own, so its dialog window's decor view is
        // tried; with neither, this throws.
        val view = fragment.view ?: (fragment as? DialogFragment)?.dialog?.window?.decorView
        ?: throw IllegalStateException("Fragment $fragment does not have a NavController set")

        return Navigation.findNavController(view)
    }

    fun LifecycleOwner.getLifecycleScope(): LifecycleCoroutineScope =
        lifecycle.coroutineScope

    fun <T> createSharedFlow(
        replay: Int = 0, extraBufferCapacity: Int = 0,
        onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
    ): MutableSharedFlow<T> {
        require(replay >= 0) { "replay cannot be negative, but was $replay" }
        require(extraBufferCapacity >= 0) { "extraBufferCapacity cannot be negative, but was $extraBufferCapacity" }
        // With no replay and no extra buffer there is nothing to drop, so only SUSPEND is allowed;
        // MutableSharedFlow enforces the same rule.
        require(replay > 0 || extraBufferCapacity > 0 || onBufferOverflow == BufferOverflow.SUSPEND) {
            "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy $onBufferOverflow"
        }
        return MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow)
    }

    /**
     * Returns the value so the check can be used inline.
     */
    fun assertNonNegative(value: Int): Int {
        if (value < 0)
            throw IllegalArgumentException()

        return value
    }

    fun assertNonNegative(value: Int, lazyMsg: String?): Int {
        if (value < 0)
            throw IllegalArgumentException(lazyMsg)
        return value
    }

    fun checkArgument(condition: Boolean, message: Any?) {
        if (!condition)
            // A null message becomes the text "null".
            throw IllegalArgumentException(message.toString())
    }

    fun <T> checkNotNull(reference: T?, message: Any?): T {
        if (reference == null)
            throw NullPointerException(message.toString())
        return reference
    }

    fun checkState(condition: Boolean, message: String?) {
        if (!condition)
            throw IllegalStateException(message)
    }

    fun ImageView.setVegFlagIcon(vegFlag: String) {
        // N and E both show the non-veg icon; any unlisted flag shows the veg icon.
        val iconRes = when (vegFlag) {
            "N", "E" -> R.drawable.nonveg
            "P" -> R.drawable.vegan
            else -> R.drawable.veg
        }
        setImageResource(iconRes)
    }

    fun Status.toApiException(): ApiException {
        // A status with a resolution becomes ResolvableApiException so the caller can start the
        // resolution.
        if (hasResolution()) {
            return ResolvableApiException(this)
        }
        return ApiException(this)
    }

    // A rendezvous (0) or optional (-3) capacity with the default strategy needs no extra channel.
    fun <T> SharedFlow<T>.fuseFlow(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): Flow<T> {
        if ((capacity == 0 || capacity == -3) && onBufferOverflow == BufferOverflow.SUSPEND) {
            return this
        }
        return sc.i_2(this, context, capacity, onBufferOverflow)
    }

    fun Uri?.isMediaStoreUri(): Boolean =
        this != null && "content" == this.scheme && "media" == this.authority

    fun isWithinMaxSize(width: Int, height: Int): Boolean =
        width != Target.SIZE_ORIGINAL && height != Target.SIZE_ORIGINAL && width <= 512 && height <= 384

    fun ImageView.loadCroppedImage(url: String?) {
        // Center crop with the default placeholder and no error image.
        Glide.with(context)
            .load(url)
            .apply(RequestOptions.centerCropTransform())
            .placeholder(R.drawable.default_placeholder)
            .into(this)
    }

    fun ImageView.loadImageWithPlaceholder(url: String?, placeholder: Int) {
        // 0 selects the default placeholder; -1 disables both the placeholder and the error image.
        val finalPlaceholder = if (placeholder == 0) R.drawable.default_placeholder else placeholder
        val options = if (finalPlaceholder != -1) {
            RequestOptions()
                .placeholder(finalPlaceholder)
                .error(finalPlaceholder)
        } else {
            RequestOptions()
        }

        Glide.with(context)
            .load(url)
            .apply(options)
            .into(this)
    }

    fun ImageView.loadImageWithOptions(
        url: String?,
        placeholder: Int,
        isCrop: Boolean
    ) {
        // Same placeholder rules as loadImageWithPlaceholder: 0 means default, -1 means none.
        val finalPlaceholder = if (placeholder == 0) R.drawable.default_placeholder else placeholder
        val options = if (finalPlaceholder != -1) {
            RequestOptions()
                .placeholder(finalPlaceholder)
                .error(finalPlaceholder)
        } else {
            RequestOptions()
        }

        if (isCrop) {
            options.centerCrop()
        }

        Glide.with(context)
            .load(url)
            .apply(options)
            .into(this)
    }

    fun ImageView.loadDefaultImage(url: String?) {
        // Sets only a placeholder; no error image and no transformation are applied.
        Glide.with(context)
            .load(url)
            .placeholder(R.drawable.default_placeholder)
            .into(this)
    }

    fun navOptions(builder: NavOptionsBuilder.() -> Unit): NavOptions {
        return androidx.navigation.navOptions(builder)
    }

    /**
     * Scale 1.0, so keyframe values are parsed unscaled.
     */
    fun parseKeyframes(reader: d2.c_2, composition: s1.i_2, valueParser: c2.h0_2<*>): List<*> =
        c2.s_2.a(reader, composition, 1.0F, valueParser, false)

    fun parseUnscaledValue(reader: d2.c_2, composition: s1.i_2): y1.a_2 =
        y1.a_2(parseKeyframes(reader, composition, w6.a_2.n), 0)

    fun parseDpScaledValue(reader: d2.c_2, composition: s1.i_2): y1.b_2 =
        parseScaledValue(reader, composition, true)

    /**
     * Values are scaled by e2.g_2.c() when isDp; otherwise the scale is 1.0.
     */
    fun parseScaledValue(reader: d2.c_2, composition: s1.i_2, isDp: Boolean): y1.b_2 =
        y1.b_2(c2.s_2.a(reader, composition, if (isDp) e2.g_2.c() else 1.0F, c2.j_2.n_2, false))

    fun parseUnscaledKeyframeValue(reader: d2.c_2, composition: s1.i_2): y1.d_2 =
        y1.d_2(parseKeyframes(reader, composition, c2.p_2.n), 0)

    fun parseDpScaledKeyframes(reader: d2.c_2, composition: s1.i_2): y1.a_2 =
        y1.a_2(c2.s_2.a(reader, composition, e2.g_2.c(), c2.w.n, true), 1)

    override fun zza(): Any = r9_2.o.zza().x().toInt()

    override fun a(container: a7.d_2): Any =
        AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
}
