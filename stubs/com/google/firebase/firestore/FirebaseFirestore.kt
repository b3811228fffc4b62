// Stand-in for Cloud Firestore (com.google.firebase.firestore), which no registry serves: a working
// in-memory document store, seeded from seed.json next to this file. Relative URLs in fields whose
// name contains "url" are resolved, when read, against the system property firestore.stub.baseUrl
// (a server on this machine; default http://127.0.0.1:18080/), where FileServer serves the seeded files
// from the first read on.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONArray
import org.json.JSONObject
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.net.URI
import java.util.UUID

class FirebaseFirestore private constructor() {
    private val documents = HashMap<String, MutableMap<String, Any?>>()

    fun collection(collectionPath: String) = CollectionReference(this, collectionPath)

    internal fun read(path: String) = synchronized(this) {
        DocumentSnapshot(path.substringAfterLast('/'), documents[path]?.let { resolveUrls(it, false) as Map<String, Any?> })
    }

    internal fun write(path: String, data: Map<*, *>, merge: Boolean) = synchronized(this) {
        documents[path] = merge(if (merge) documents[path] ?: HashMap() else HashMap(), data)
    }

    companion object {
        const val BASE_URL_PROPERTY = "firestore.stub.baseUrl"
        private var instance: FirebaseFirestore? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseFirestore = instance ?: FirebaseFirestore().also { db ->
            val seed = JSONObject(FirebaseFirestore::class.java.getResourceAsStream("seed.json")!!.reader().readText())
            for (path in seed.keys()) db.documents[path] = fromJson(seed.get(path)) as MutableMap<String, Any?>
            instance = db
            FileServer.start(baseUrl())
        }

        private fun baseUrl() = URI(System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1:18080/").trimEnd('/') + "/")

        /** Firestore's own value types: whole numbers as Long, maps as HashMap, arrays as ArrayList. */
        private fun fromJson(value: Any?): Any? = when (value) {
            is JSONObject -> value.keys().asSequence().associateWithTo(HashMap()) { fromJson(value.get(it)) }
            is JSONArray -> (0 until value.length()).mapTo(ArrayList()) { fromJson(value.get(it)) }
            is Int -> value.toLong()
            JSONObject.NULL -> null
            else -> value
        }

        private fun normalize(value: Any?): Any? = when (value) {
            is Map<*, *> -> value.entries.associateTo(HashMap()) { it.key.toString() to normalize(it.value) }
            is Collection<*> -> value.mapTo(ArrayList()) { normalize(it) }
            is Int, is Short, is Byte -> (value as Number).toLong()
            is Float -> value.toDouble()
            else -> value
        }

        /** Deep merge of [data] into [target]; FieldValue.increment adds to the stored number. */
        private fun merge(target: MutableMap<String, Any?>, data: Map<*, *>): MutableMap<String, Any?> {
            for ((k, v) in data) {
                val key = k.toString()
                val old = target[key]
                target[key] = when {
                    v is Map<*, *> && old is MutableMap<*, *> -> merge(old as MutableMap<String, Any?>, v)
                    v is Map<*, *> -> merge(HashMap(), v)
                    // A stored Double counts as 0 here, so the increment replaces it; Firestore
                    // adds to a stored double.
                    v is FieldValue -> (old as? Long ?: 0L) + v.increment
                    else -> normalize(v)
                }
            }
            return target
        }

        /** A copy for the reader, with relative URLs turned into full ones on this machine's server. */
        private fun resolveUrls(value: Any?, isUrl: Boolean): Any? = when (value) {
            is Map<*, *> -> value.entries.associateTo(HashMap()) {
                it.key.toString() to resolveUrls(it.value, it.key.toString().contains("url", ignoreCase = true))
            }
            is List<*> -> value.mapTo(ArrayList()) { resolveUrls(it, isUrl) }
            is String -> if (isUrl && !value.contains("://")) {
                baseUrl().resolve(value).toString()
            } else value
            else -> value
        }
    }
}

class CollectionReference internal constructor(private val db: FirebaseFirestore, private val path: String) {
    fun document(documentPath: String) = DocumentReference(db, "$path/$documentPath")

    fun add(data: Any): Task<DocumentReference> {
        val doc = document(UUID.randomUUID().toString().replace("-", "").take(20))
        val written = doc.set(data)
        return if (written.isSuccessful) Tasks.forResult(doc) else Tasks.forException(written.exception!!)
    }
}

class DocumentReference internal constructor(private val db: FirebaseFirestore, val path: String) {
    val id get() = path.substringAfterLast('/')

    /**
     * Returned already complete, from memory; Firestore's get() completes later, from server or
     * cache.
     */
    fun get(): Task<DocumentSnapshot> = Tasks.forResult(db.read(path))

    fun set(data: Any): Task<Void> = write(data, false)

    fun set(data: Any, options: SetOptions): Task<Void> = write(data, options.merge)

    private fun write(data: Any, merge: Boolean): Task<Void> {
        // Firestore's set() also takes a plain object and stores its properties; here that fails.
        if (data !is Map<*, *>) return Tasks.forException(IllegalArgumentException("Only maps can be stored"))
        db.write(path, data, merge)
        return Tasks.forResult(null)
    }
}

class DocumentSnapshot internal constructor(val id: String, val data: Map<String, Any?>?) {
    fun exists() = data != null

    /**
     * contains() and get() treat the name as one top-level key; Firestore reads a dotted name such
     * as a.b as a nested path.
     */
    fun contains(field: String) = data?.containsKey(field) == true

    fun get(field: String): Any? = data?.get(field)

    /** Sets the fields of a new [valueType] (no-argument constructor) from the same-named keys. */
    fun <T> toObject(valueType: Class<T>): T? {
        val values = data ?: return null
        val result = valueType.getDeclaredConstructor().newInstance()
        // Only fields declared on valueType itself are set; Firestore's mapper also fills
        // inherited ones and uses setters.
        for (field in valueType.declaredFields) {
            if (Modifier.isStatic(field.modifiers) || !values.containsKey(field.name)) continue
            field.isAccessible = true
            field.set(result, convert(values[field.name], field.genericType))
        }
        return result
    }

    private fun convert(value: Any?, type: Type): Any? = when {
        type is WildcardType -> convert(value, type.upperBounds[0])
        // Any Number is narrowed with toInt(), so 2.7 gives 2 and an out-of-range Long wraps;
        // Firestore's mapper throws instead.
        value is Number && (type == Int::class.javaPrimitiveType || type == Int::class.javaObjectType) -> value.toInt()
        value is Number && (type == Long::class.javaPrimitiveType || type == Long::class.javaObjectType) -> value.toLong()
        value is Number && (type == Double::class.javaPrimitiveType || type == Double::class.javaObjectType) -> value.toDouble()
        value is Map<*, *> && type is ParameterizedType && type.rawType == Map::class.java ->
            value.entries.associate { it.key to convert(it.value, type.actualTypeArguments[1]) }
        value is List<*> && type is ParameterizedType && type.rawType == List::class.java ->
            value.map { convert(it, type.actualTypeArguments[0]) }
        else -> value
    }
}

class SetOptions private constructor(internal val merge: Boolean) {
    companion object {
        @JvmStatic
        fun merge() = SetOptions(true)
    }
}

class FieldValue private constructor(internal val increment: Long) {
    companion object {
        @JvmStatic
        fun increment(l: Long) = FieldValue(l)
    }
}
