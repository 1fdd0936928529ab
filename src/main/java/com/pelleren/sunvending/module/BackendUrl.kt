package com.pelleren.sunvending.module

/**
 * Points a hard-coded service URL at the local backend replacement (stubs/backend) when the system
 * property `sunvending.backend` is set, e.g. to `http://127.0.0.1:PORT/`: the first label of the host
 * becomes a path prefix, so `https://api.service.example/` turns into `http://127.0.0.1:PORT/api/` and
 * `https://cdn.vendor.example/th/` into `http://127.0.0.1:PORT/cdn/th/`. Without the property the
 * URL stands as given.
 */
fun backendUrl(url: String): String {
    val local = System.getProperty("sunvending.backend")?.trim()?.ifEmpty { null } ?: return url
    if (url.startsWith(local)) return url
    val rest = url.substringAfter("://")
    val host = rest.substringBefore('/')
    return local.trimEnd('/') + "/" + host.substringBefore('.') + "/" + rest.substringAfter('/', "")
}
