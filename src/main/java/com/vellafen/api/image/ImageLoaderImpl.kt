/*
 * Lazily created singleton facade that implements ImageLoader by forwarding every call to the
 * ImageLoader held as its ValueHolder value. Both interface methods first ask tryGetImpl for that
 * loader. When it is unset, they log an error through DefaultLoader and return false without
 * touching the view. The convenience methods only fix some arguments to 0 and call one of the two
 * interface methods, so the held loader must be set before any load can succeed.
 */
package com.vellafen.api.image

import android.graphics.Bitmap
import android.widget.ImageView
import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.vellafen.api.holder.ValueHolder
import com.vellafen.api.model.ApiResult
import com.vellafen.api.model.Callback

class ImageLoaderImpl : ValueHolder<ImageLoader>(), ImageLoader {

    companion object {
        /**
         * lazy is synchronized by default, so concurrent first calls share one instance;
         * getInstance and instance both read it.
         */
        private val lazyInstance = lazy { ImageLoaderImpl() }

        private val TAG = StringDecoderB.decode(byteArrayOf(), 197)

        fun getInstance(): ImageLoaderImpl {
            return lazyInstance.value;
        }

        /**
         * The JvmName keeps the property's Java getter from clashing with getInstance().
         */
        @get:JvmName("instanceValue")
        val instance: ImageLoaderImpl
            get() = lazyInstance.value
    }

    override fun loadImage(
        target: ImageView,
        data: Any,
        width: Int,
        height: Int,
        rtlMode: Int,
        placeholder: Int,
        error: Int
    ): Boolean {
        // Returns false when no loader is held; otherwise returns the loader's own result.
        val loader = tryGetImpl() ?: return false
        return loader.loadImage(
            target,
            data,
            width,
            height,
            rtlMode,
            placeholder,
            error
        )
    }

    override fun loadImageSized(
        target: ImageView,
        data: Any,
        width: Int,
        height: Int,
        placeholder: Int,
        error: Int
    ): Boolean {
        val loader = tryGetImpl() ?: return false
        return loader.loadImageSized(
            target,
            data,
            width,
            height,
            placeholder,
            error
        )
    }


    /**
     * Reads value once into a local, so the null check and the return see the same reference. When
     * it is null, it logs an error and, if a callback was given, hands that callback an ApiResult
     * created with only a message; neither caller in this class passes one.
     */
    private fun tryGetImpl(callback: Callback<ApiResult<Bitmap>?>? = null): ImageLoader? {
        val impl = value;
        val rst: ImageLoader?;
        if (impl == null) {
            DefaultLoader.error(
                StringDecoderB.decode(byteArrayOf(), 135),
                StringDecoderA.decode(byteArrayOf(), 228)
            )
            rst = null;
            callback?.accept(
                ApiResult.create(
                    message = StringDecoderB.decode(byteArrayOf(), 251)
                )
            )
        } else {
            rst = impl;
        }
        return rst;
    }


    /**
     * Calls loadImage with rtlMode fixed at 0; size, placeholder and error default to 0 when
     * omitted.
     */
    fun loadImageScaled(
        target: ImageView,
        data: Any,
        width: Int = 0,
        height: Int = 0,
        placeholder: Int = 0,
        error: Int = 0
    ): Boolean {
        return loadImage(
            target,
            data,
            width,
            height,
            0,
            placeholder,
            error
        )
    }

    /**
     * Load an image at its own size, corners rounded by [radius].
     */
    fun loadImageDefaultScaled(
        target: ImageView,
        data: Any,
        radius: Int = 0
    ): Boolean {
        // radius goes in loadImage's rtlMode position, with width, height, placeholder and error
        // all 0.
        return loadImage(
            target,
            data,
            0,
            0,
            radius,
            0,
            0
        )
    }

    /**
     * Requests a square through loadImageSized: a size of 48 becomes width 48 and height 48.
     */
    fun loadImageSimple(
        target: ImageView,
        data: Any,
        size: Int = 0,
        placeholder: Int = 0,
        error: Int = 0
    ): Boolean {
        return loadImageSized(
            target,
            data,
            size,
            size,
            placeholder,
            error
        )
    }


}
