// Stand-in for the app's business server (crm-mdm, crm-sfa, crm-dms, b2b-dealer, crm-venus), which
// can't be had here. An HTTP server on the loopback address (okhttp's mockwebserver) that answers
// from a JSON data set given by the caller; built for the tests and the start only, not the app.
//
// Data set: {"GET /path": data, "POST /path?name=value&...": data, "files": {"/path": "base64"}}.
// A key's path may omit the leading "/". Given name=value pairs must all match the request's query
// or form fields; the key with most pairs wins, a key without pairs matches any query. The answer
// is the BaseBean envelope {code 200, success true, message, data}; data given as
// {"$code": 601, "$message": "..", "$data": .., "$http": 200} sets those parts of the envelope.
// A request nothing matches gets {code 500, success false, message "no data for GET /path"}.
// GET of a path in "files" answers its bytes; the image upload answers a PictureEntity list and
// keeps each uploaded file under its image and download addresses.
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.net.InetAddress
import java.net.URI
import java.net.URLConnection
import java.net.URLDecoder
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

/** One uploaded multipart part. */
class BackendPart(val name: String?, val fileName: String?, val contentType: String?, val bytes: ByteArray) {
    val text: String get() = String(bytes, Charsets.UTF_8)
}

/** One request as the server received it. */
class BackendRequest(
    val method: String,
    val path: String,
    val query: Map<String, List<String>>,
    val form: Map<String, String>,
    val jwt: String?,
    val headers: Map<String, String>,
    val body: String,
    val parts: List<BackendPart>
) {
    /** The query or form value sent under name. */
    fun param(name: String): String? = query[name]?.firstOrNull() ?: form[name]

    override fun toString() = "$method $path $query $form $body"
}

class Backend private constructor(data: JsonObject) {

    private class Entry(val method: String, val path: String, val params: Map<String, String>, val data: JsonElement)

    private val entries = CopyOnWriteArrayList<Entry>()
    private val files = ConcurrentHashMap<String, ByteArray>()
    private val uploadCount = AtomicInteger()
    private val server = MockWebServer()

    /** How many received requests are not answered yet. */
    val open = AtomicInteger()

    /** Every request received, oldest first. */
    val requests: MutableList<BackendRequest> = CopyOnWriteArrayList()

    /** Base address with a trailing slash, e.g. http://localhost:40123/ */
    val url: String get() = server.url("/").toString()

    init {
        for ((key, value) in data.entrySet()) {
            if (key == "files") {
                for ((path, b64) in value.asJsonObject.entrySet()) files[slash(path)] = Base64.getDecoder().decode(b64.asString)
            } else {
                put(key, value)
            }
        }
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                open.incrementAndGet()
                try {
                    return answer(record(request))
                } finally {
                    open.decrementAndGet()
                }
            }
        }
        server.start(InetAddress.getLoopbackAddress(), 0)
    }

    /** Adds or replaces the data for a key of the data-set form, e.g. "GET /crm-mdm/v1/x?id=1". */
    fun put(key: String, data: JsonElement) {
        val method = key.substringBefore(' ').uppercase()
        val target = key.substringAfter(' ').trim()
        val params = target.substringAfter('?', "").split('&').filter { it.isNotEmpty() }
            .associate { it.substringBefore('=') to it.substringAfter('=', "") }
        val path = slash(target.substringBefore('?'))
        entries.removeIf { it.method == method && it.path == path && it.params == params }
        entries.add(Entry(method, path, params, data))
    }

    fun put(key: String, dataJson: String) = put(key, JsonParser.parseString(dataJson))

    /** Adds or replaces the bytes served at path. */
    fun putFile(path: String, bytes: ByteArray) {
        files[slash(path)] = bytes
    }

    /** The requests whose path ends with pathEnd, oldest first. */
    fun calls(pathEnd: String): List<BackendRequest> = requests.filter { it.path.endsWith(pathEnd) }

    fun shutdown() = server.shutdown()

    private fun record(request: RecordedRequest): BackendRequest {
        val url = request.requestUrl!!
        val bytes = request.body.readByteArray()
        val type = request.getHeader("Content-Type")?.toMediaTypeOrNull()
        val query = url.queryParameterNames.associateWith { url.queryParameterValues(it).map { v -> v ?: "" } }
        val form = LinkedHashMap<String, String>()
        val parts = ArrayList<BackendPart>()
        if (type?.subtype == "x-www-form-urlencoded") {
            String(bytes, Charsets.UTF_8).split('&').filter { it.isNotEmpty() }.forEach {
                form[URLDecoder.decode(it.substringBefore('='), "UTF-8")] = URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
            }
        } else if (type?.type == "multipart") {
            MultipartReader(Buffer().write(bytes), type.parameter("boundary")!!).use { reader ->
                while (true) {
                    val part = reader.nextPart() ?: break
                    val disposition = part.headers["Content-Disposition"] ?: ""
                    val name = Regex("""\bname="([^"]*)"""").find(disposition)?.groupValues?.get(1)
                    val fileName = Regex("""\bfilename="([^"]*)"""").find(disposition)?.groupValues?.get(1)
                    val partBytes = part.body.readByteArray()
                    parts.add(BackendPart(name, fileName, part.headers["Content-Type"], partBytes))
                    if (fileName == null && name != null) form[name] = String(partBytes, Charsets.UTF_8)
                }
            }
        }
        val headers = request.headers.names().associateWith { request.headers[it]!! }
        val call = BackendRequest(request.method!!, URI(url.encodedPath).path, query, form, request.getHeader("jwt"),
            headers, if (type?.type == "multipart") "" else String(bytes, Charsets.UTF_8), parts)
        requests.add(call)
        return call
    }

    private fun answer(call: BackendRequest): MockResponse {
        if (call.method == "GET") {
            files[call.path]?.let { bytes ->
                val type = URLConnection.guessContentTypeFromName(call.path) ?: "application/octet-stream"
                return MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(bytes))
            }
        }
        val entry = entries.filter { e ->
            e.method == call.method && e.path == call.path && e.params.all { (k, v) ->
                call.query[k]?.contains(v) == true || call.form[k] == v
            }
        }.maxByOrNull { it.params.size }
        if (entry == null && call.method == "POST" && call.path.endsWith(UPLOAD_PATH)) return json(envelope(200, "success", upload(call)))
        if (entry == null) return json(envelope(500, "no data for ${call.method} ${call.path}", JsonNull.INSTANCE))
        val data = entry.data
        if (data is JsonObject && data.has("\$code")) {
            val code = data["\$code"].asInt
            val response = json(envelope(code, data["\$message"]?.asString ?: "", data["\$data"] ?: JsonNull.INSTANCE))
            return response.setResponseCode(data["\$http"]?.asInt ?: 200)
        }
        return json(envelope(200, "success", data))
    }

    // A PictureEntity per uploaded file; its bytes are then served at the image and download addresses.
    private fun upload(call: BackendRequest): JsonArray {
        val list = JsonArray()
        for (part in call.parts.filter { it.fileName != null }) {
            val id = "upload" + uploadCount.incrementAndGet()
            val name = URLDecoder.decode(part.fileName, "UTF-8")
            files["/crm-venus/v1/venus/images/$id.id"] = part.bytes
            files["/crm-venus/v1/venus/files/download/$id.id"] = part.bytes
            list.add(JsonObject().apply {
                addProperty("id", id)
                addProperty("fileCode", id)
                addProperty("originalFileName", name)
                addProperty("fileName", name)
                addProperty("relativePath", "crm-venus/v1/venus/images/$id.id")
                addProperty("url", url + "crm-venus/v1/venus/images/$id.id")
            })
        }
        return list
    }

    private fun envelope(code: Int, message: String, data: JsonElement) = JsonObject().apply {
        addProperty("code", code)
        addProperty("success", code == 0 || code == 200)
        addProperty("message", message)
        addProperty("errorMsg", "")
        add("data", data)
    }

    private fun json(body: JsonObject) = MockResponse()
        .setHeader("Content-Type", "application/json; charset=utf-8")
        .setBody(GSON.toJson(body))

    companion object {
        const val UPLOAD_PATH = "/crm-venus/v1/venus/files/fileUpload/default"
        private val GSON = com.google.gson.GsonBuilder().serializeNulls().create() // a null data is sent, as servers do

        private fun slash(path: String) = if (path.startsWith("/")) path else "/$path"

        /** Starts a server answering from the data set in dataJson. */
        @JvmStatic
        fun start(dataJson: String): Backend = Backend(JsonParser.parseString(dataJson).asJsonObject)

        /** The text of a file path, or else of a class-path resource of that name. */
        @JvmStatic
        fun load(name: String): String {
            val file = File(name)
            if (file.isFile) return file.readText()
            val stream = Backend::class.java.classLoader.getResourceAsStream(name.removePrefix("/"))
                ?: throw IllegalArgumentException("no data set $name")
            return stream.use { it.readBytes().toString(Charsets.UTF_8) }
        }
    }
}
