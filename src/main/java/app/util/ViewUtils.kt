/*
 * Gathers stateless helpers for finding a NavController, lifecycle and shared-flow creation,
 * precondition checks, menu icons, Play services status conversion and Glide image loading.
 * loadImageWithPlaceholder and loadImageWithOptions share one placeholder rule: 0 selects the
 * default drawable, -1 sets no placeholder or error drawable, and any other id is used for both.
 */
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
import com.pririnex.compass.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

object ViewUtils {
    /**
     * Each sentinel is a distinct plain object, equal only to itself.
     */
    @JvmField
    val NO_VALUE: Any = Any()
    @JvmField
    val CONDITION_FALSE: Any = Any()

    @JvmStatic
    fun findNavController(fragment: Fragment): NavController {
        // Walks up the parent chain; at each level a NavHostFragment, or a NavHostFragment set as
        // the primary navigation fragment of that level's parent manager, supplies the controller.
        // parentFragmentManager throws IllegalStateException for a fragment not attached to a
        // manager.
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
        // With no host found, falls back to the view tree: a DialogFragment without its own view
        // uses its dialog window's decor view.
        val view = fragment.view ?: (fragment as? DialogFragment)?.dialog?.window?.decorView
        ?: throw IllegalStateException("Fragment $fragment does not have a NavController set")

        return Navigation.findNavController(view)
    }

    @JvmStatic
    fun LifecycleOwner.getLifecycleScope(): LifecycleCoroutineScope =
        lifecycle.coroutineScope

    fun <T> createSharedFlow(
        replay: Int = 0, extraBufferCapacity: Int = 0,
        onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
    ): MutableSharedFlow<T> {
        require(replay >= 0) { "replay cannot be negative, but was $replay" }
        require(extraBufferCapacity >= 0) { "extraBufferCapacity cannot be negative, but was $extraBufferCapacity" }
        // Dropping on overflow needs a buffer to drop from: replay 0, extraBufferCapacity 0 and
        // DROP_OLDEST throws IllegalArgumentException.
        require(replay > 0 || extraBufferCapacity > 0 || onBufferOverflow == BufferOverflow.SUSPEND) {
            "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy $onBufferOverflow"
        }
        return MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow)
    }

    fun assertNonNegative(value: Int): Int {
        if (value < 0)
            throw IllegalArgumentException()

        return value
    }

    /**
     * Same check as above; a null message yields an exception with no message.
     */
    fun assertNonNegative(value: Int, lazyMsg: String?): Int {
        if (value < 0)
            throw IllegalArgumentException(lazyMsg)
        return value
    }

    fun checkArgument(condition: Boolean, message: Any?) {
        if (!condition)
            // A null message becomes the text "null" through toString.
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

    @JvmStatic
    fun ImageView.setVegFlagIcon(vegFlag: String) {
        // Matching is case-sensitive: "N" and "E" get the non-veg icon, "P" the vegan icon, and
        // anything else, lower case included, the veg icon.
        val iconRes = when (vegFlag) {
            "N", "E" -> R.drawable.nonveg
            "P" -> R.drawable.vegan
            else -> R.drawable.veg
        }
        setImageResource(iconRes)
    }

    fun Status.toApiException(): ApiException {
        // A status carrying a resolution becomes ResolvableApiException, which callers can use to
        // start that resolution.
        if (hasResolution()) {
            return ResolvableApiException(this)
        }
        return ApiException(this)
    }

    fun Uri?.isMediaStoreUri(): Boolean =
        this != null && "content" == this.scheme && "media" == this.authority

    fun isWithinMaxSize(width: Int, height: Int): Boolean =
        width != Target.SIZE_ORIGINAL && height != Target.SIZE_ORIGINAL && width <= 512 && height <= 384

    @JvmStatic
    fun ImageView.loadCroppedImage(url: String?) {
        // The default placeholder shows only while loading; no error drawable is set.
        Glide.with(context)
            .load(url)
            .apply(RequestOptions.centerCropTransform())
            .placeholder(R.drawable.default_placeholder)
            .into(this)
    }

    @JvmStatic
    fun ImageView.loadImageWithPlaceholder(url: String?, placeholder: Int) {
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

    @JvmStatic
    fun ImageView.loadImageWithOptions(
        url: String?,
        placeholder: Int,
        isCrop: Boolean
    ) {
        val finalPlaceholder = if (placeholder == 0) R.drawable.default_placeholder else placeholder
        val options = if (finalPlaceholder != -1) {
            RequestOptions()
                .placeholder(finalPlaceholder)
                .error(finalPlaceholder)
        } else {
            RequestOptions()
        }

        if (isCrop) {
            // The result is not kept: a fresh RequestOptions is not locked, so centerCrop changes
            // options in place.
            options.centerCrop()
        }

        Glide.with(context)
            .load(url)
            .apply(options)
            .into(this)
    }

    @JvmStatic
    fun ImageView.loadDefaultImage(url: String?) {
        // Same as loadCroppedImage without the center-crop transform.
        Glide.with(context)
            .load(url)
            .placeholder(R.drawable.default_placeholder)
            .into(this)
    }

    /** Another name callers use for [loadImageWithPlaceholder]; 0 is the default placeholder. */
    @JvmStatic
    @JvmOverloads
    fun ImageView.loadImage(url: String?, placeholder: Int = 0) = loadImageWithPlaceholder(url, placeholder)

    /** [loadImageWithPlaceholder] with the view as first argument, as Kotlin callers write it. */
    @JvmName("loadImageWithPlaceholderInto")
    fun loadImageWithPlaceholder(view: ImageView, url: String?, placeholder: Int) = view.loadImageWithPlaceholder(url, placeholder)

    fun navOptions(builder: NavOptionsBuilder.() -> Unit): NavOptions {
        // Forwards to the androidx navigation DSL, so callers build NavOptions with the same
        // builder block.
        return androidx.navigation.navOptions(builder)
    }

}
