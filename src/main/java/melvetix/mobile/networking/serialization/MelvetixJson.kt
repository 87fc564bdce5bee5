package melvetix.mobile.networking.serialization

import kotlinx.serialization.json.Json

/**
 * The Json the backend's bodies are read and written with. The DTOs hold only the keys the app
 * uses, and a nullable property without a default reads as null when its key is missing.
 */
val melvetixJson = Json {
    ignoreUnknownKeys = true
    explicitNulls = false
}

/**
 * For partial updates: null properties are left out, so the body carries only the fields set.
 */
val melvetixJsonPartial = Json(melvetixJson) {
    explicitNulls = false
    encodeDefaults = false
}
