/*
 * Returns whatever the get method of its private RandomStorage yields.
 */
package app.random

import java.util.Random

class StorageRandom : RandomProvider() {
    override fun provideRandom(): Random {
        return implStorage.get()
    }

    private val implStorage = RandomStorage()
}
