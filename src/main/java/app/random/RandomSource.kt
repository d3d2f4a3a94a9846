package app.random

import app.platform.Platforms
import java.io.Serializable

/** Base type for sources of random numbers. */
abstract class RandomSource {

    /** Shared source that delegates to the platform's default implementation. */
    companion object DefaultRandom : RandomSource(), Serializable {

        /**
         * Chosen once, when the companion is initialised.
         */
        private val DEFAULT = Platforms.implementation.defaultRandom()

        private object SerializedForm : Serializable {

            private fun readResolve(): Any {
                return DefaultRandom
            }
        }

        /**
         * Serialization writes SerializedForm, whose readResolve returns DefaultRandom, so
         * deserializing keeps the single shared instance.
         */
        private fun writeReplace(): Any {
            return SerializedForm
        }

        override fun nextBits(): Int {
            return DEFAULT.nextBits()
        }
    }

    abstract fun nextBits(): Int

}
