/*
 * Configuration value for the pipe, with a primary constructor that has defaults and a secondary
 * one that maps its own arguments onto the same fields. In the shown code, PipeManager.initWith
 * reads only nameSupplier, calling it once. The other suppliers are only held and take part in
 * equality, hashing and toString.
 */
package com.tz.gg.pipe.core

import app.strings.StringDecoderA
import app.strings.StringDecoderB
import com.dn.vi.app.cm.log.Logger
import java.util.concurrent.Callable

/**
 * Pipe config
 *
 */
class PipeOptions(
    val isEnabled: Boolean = false,
    private val size: Coordinate,
    private val classSupplier: Callable<Class<*>>,
    private val infoSupplier: Callable<Logger.Builder> = DefaultBuilderCallable,
    private val verbose: Boolean = false,
    private val strict: Boolean = false,
    val nameSupplier: Callable<String> = DefaultNameCallable
) {
    /**
     * Maps revertIfSameTask to isEnabled, icons to size, showInRecents to verbose and
     * settingReader to nameSupplier. strict and infoSupplier keep their defaults, and
     * classSupplier reports the runtime class of the onLaunch function object without invoking it.
     */
    constructor(
        revertIfSameTask: Boolean,
        icons: Coordinate,
        onLaunch: () -> Unit,
        showInRecents: Boolean,
        settingReader: Callable<String>
    ) : this(revertIfSameTask, icons, Callable<Class<*>> { onLaunch.javaClass }, verbose = showInRecents, nameSupplier = settingReader)

    override fun toString(): String {
        return StringDecoderB.decrypt(byteArrayOf(), 72) + isEnabled +
                StringDecoderA.decrypt(byteArrayOf(), 194) + size +
                StringDecoderB.decrypt(byteArrayOf(), 82) + classSupplier +
                StringDecoderA.decrypt(byteArrayOf(), 238) + infoSupplier +
                StringDecoderB.decrypt(byteArrayOf(), 245) + verbose +
                StringDecoderB.decrypt(byteArrayOf(), 143) + strict +
                StringDecoderA.decrypt(byteArrayOf(), 16) + nameSupplier +
                StringDecoderA.decrypt(byteArrayOf(), 72)
    }

    /**
     * Booleans count as 1 or 0, so isEnabled true starts result at 1, and each later field folds
     * in as 31 * result + its hash.
     */
    override fun hashCode(): Int {
        var result = if (isEnabled) 1 else 0
        result = 31 * result + size.hashCode()
        result = 31 * result + classSupplier.hashCode()
        result = 31 * result + infoSupplier.hashCode()
        result = 31 * result + (if (verbose) 1 else 0)
        result = 31 * result + (if (strict) 1 else 0)
        result = 31 * result + nameSupplier.hashCode()
        return result
    }

    /**
     * Compares field by field, matching hashCode. Suppliers compare with their own equals, so the
     * singleton defaults always match, while separately created lambdas need not.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PipeOptions) return false

        if (isEnabled != other.isEnabled) return false
        if (size != other.size) return false
        if (classSupplier != other.classSupplier) return false
        if (infoSupplier != other.infoSupplier) return false
        if (verbose != other.verbose) return false
        if (strict != other.strict) return false
        if (nameSupplier != other.nameSupplier) return false

        return true
    }

}
