package app.reflect

import kotlin.jvm.javaObjectType
import kotlin.reflect.KClass

/** Returns the boxed Java type for a primitive type, or the class itself otherwise. */
@get:JvmName("javaObjectType") inline val <T : Any> KClass<T>.javaObjectTypeCompat: Class<T> get() {
    val clazz = java
    @Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
    return if (clazz.isPrimitive) {
        // Maps a primitive name to its wrapper, e.g. Int::class (name "int") becomes
        // java.lang.Integer.
        when (clazz.name) {
            "boolean" -> Boolean::class.javaObjectType
            "char" -> Char::class.javaObjectType
            "byte" -> Byte::class.javaObjectType
            "short" -> Short::class.javaObjectType
            "int" -> Int::class.javaObjectType
            "float" -> Float::class.javaObjectType
            "long" -> Long::class.javaObjectType
            "double" -> Double::class.javaObjectType
            "void" -> Void::class.javaObjectType
            else -> clazz
        } as? Class<T>
    } else {
        // Non-primitive classes, including wrappers already, come back unchanged.
        clazz
    } ?: clazz
}

/** Returns the matching KClass from given Java class. */
@get:JvmName("kotlinClass") inline val <T : Any> Class<T>.kotlinClassCompat: KClass<T> get() {
    return kotlin
}
