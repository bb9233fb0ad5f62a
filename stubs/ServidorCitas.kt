// Stand-in for the app's web API (appsettings.server, ".../citasPSAMovil/api/") and for the SMS
// gateway behind it, for tests and tries. It answers the endpoints the app calls from its memory
// and from stubs/datos.json; the SMS it "sends" is printed to its standard output.
package com.evrotia.citaspsa.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.Locale
import java.util.UUID
import kotlin.random.Random

class ServidorCitas(puerto: Int = 0, datos: File = File("stubs/datos.json")) {
    private val d = JSONObject(datos.readText())
    private val personas = d.getJSONObject("personas")
    private val oficinas = d.getJSONArray("oficinas").objetos().associateBy { it.getString("idSubOficinaRegional") }
    /** The app version the server takes as current. */
    var version: String = d.getString("version")

    class Sesion(val imei: String, val token: String)
    class Reserva(val numeroCita: String, val movilSaco: String, val cedula: String, val oficina: JSONObject, val dia: LocalDate, val hora: String)

    // Keys are cedula|telefono.
    private val codigos = HashMap<String, String>()
    private val verificados = HashSet<String>()
    private val usuarios = HashMap<String, String>()
    val sesiones = HashMap<String, Sesion>()
    val reservas = LinkedHashMap<String, Reserva>()
    private var ultimaCita = 0

    private val servidor = HttpServer.create(InetSocketAddress("127.0.0.1", puerto), 0)
    val url get() = "http://127.0.0.1:${servidor.address.port}/citasPSAMovil/api/"

    init {
        servidor.createContext("/citasPSAMovil/api/") { atender(it) }
        servidor.start()
    }

    fun detener() = servidor.stop(0)

    /** The last code "sent" by SMS to that cedula and phone. */
    @Synchronized fun ultimoCodigo(cedula: String, telefono: String) = codigos["$cedula|$telefono"]

    private fun atender(ex: HttpExchange) {
        val ruta = ex.requestURI.path.removePrefix("/citasPSAMovil/api/").trimEnd('/')
        val q = (ex.requestURI.rawQuery ?: "").split("&").filter { it.contains("=") }
            .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val texto = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val respuesta = llamar(ruta, q, if (texto.isBlank()) JSONObject() else JSONObject(texto))
        val bytes = (respuesta ?: "{}").toString().toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(if (respuesta == null) 404 else 200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** Answers one endpoint: its path under the API, its query and its JSON body. */
    @Synchronized fun llamar(ruta: String, q: Map<String, String>, b: JSONObject): Any? {
        val clave = (q["cedula"] ?: b.optString("nocedula")) + "|" + (q["telefono"] ?: b.optString("notelefono"))
        return when (ruta) {
            "Utilitarios/ValidarVersionApp" -> JSONObject().put("valor",
                if (q["app"] == d.getString("app") && q["version"] == version) "1|" + idDispositivo(q["numtel"] ?: "") else "0|")
            "Login/RegistrarCedulaMovil" -> if (personas.has(b.getString("nocedula"))) {
                val codigo = "%06d".format(Random.nextInt(1000000))
                codigos[clave] = codigo
                println("SMS a ${b.getString("notelefono")}: su código de verificación es $codigo")
                resultado("1", "Se envió un código de verificación al teléfono ${b.getString("notelefono")}")
            } else resultado("0", "La cédula ingresada no se encuentra en el padrón")
            "Utilitarios/ValidarCodigoVerificacion" -> if (codigos[clave] != null && codigos[clave] == q["codigo"]) {
                verificados.add(clave)
                resultado("1", "Código verificado")
            } else resultado("0", "El código de verificación no es válido")
            "Login/RegistrarenSCGIUsuario" -> if (clave in verificados) {
                usuarios[clave] = b.getString("correo")
                resultado("1", "Su usuario fue registrado. Ya puede iniciar sesión.")
            } else resultado("0", "Debe verificar primero el código enviado a su teléfono")
            "Login/DoLogin" -> {
                val r = JSONObject().put("token", "").put("nombreUsuario", "").put("habilitaPruebas", "N")
                when {
                    clave !in usuarios -> r.put("idPersona", "-1").put("descripcion", "La cédula y el teléfono no están registrados")
                    clave in sesiones -> r.put("idPersona", "-2").put("descripcion", "Ya existe una sesión abierta para sus credenciales, se cerrará")
                    else -> {
                        val sesion = Sesion(b.getString("imei"), UUID.randomUUID().toString())
                        sesiones[clave] = sesion
                        r.put("token", sesion.token).put("nombreUsuario", personas.getString(b.getString("nocedula")))
                            .put("idPersona", b.getString("nocedula")).put("descripcion", "")
                    }
                }
            }
            "Login/CerrarConexion" -> if (sesiones.remove(clave) != null) resultado("1", "La conexión fue cerrada")
                else resultado("0", "No hay una sesión abierta")
            "Utilitarios/ValidarEstadoSesionTelyCed" ->
                JSONObject().put("valor", if (sesiones[clave].let { it != null && it.imei != q["imei"] }) "-1" else "1")
            "Citas/ObtenerNombreCliente" -> if (personas.has(q["cedula"])) resultado("1", personas.getString(q["cedula"]!!))
                else resultado("0", "La cédula ingresada no se encuentra en el padrón")
            "Citas/ListarSubActividadesdelPeriodo" -> d.getJSONArray("subactividades")
            "Citas/ListarProvincias" -> JSONArray(provincias().map { JSONObject().put("idProvincia", it.getString("idProvincia")).put("nombre", it.getString("nombre")) })
            "Citas/ListarCantonesxProvincia" -> JSONArray(cantones().filter { it.first == q["idProvincia"] }
                .map { JSONObject().put("idCanton", it.second.getString("idCanton")).put("nombre", it.second.getString("nombre")) })
            "Citas/ListarDistritosxCanton" -> JSONArray(distritos().filter { it.first == q["idCanton"] }
                .map { JSONObject().put("idDistrito", it.second.getString("idDistrito")).put("nombre", it.second.getString("nombre")) })
            "Citas/ObtenerInfoOficinaRegional" -> JSONArray(distritos().filter { it.second.getString("idDistrito") == q["idDistrito"] }
                .map { oficinas.getValue(it.second.getString("oficina")) }
                .map { o -> JSONObject().also { r -> listOf("idSubOficinaRegional", "nombreSubOficinaRegional", "telefono", "direccion", "correoSubOficinaRegional").forEach { r.put(it, o.getString(it)) } } })
            "Citas/ListarDiasDisponibles" -> JSONArray(agenda().filter { horasLibres(q["idOficina"], it).isNotEmpty() }
                .map { JSONObject().put("fechaCita", it.toString()) })
            "Citas/ListarHorasDisponibles" -> JSONArray(horasLibres(q["idOficina"], LocalDate.parse(q["dia"]))
                .map { JSONObject().put("horaCita", it) })
            "Citas/ReservarCita" -> {
                val dia = LocalDate.parse(b.getString("fechaCita"), DateTimeFormatter.BASIC_ISO_DATE)
                val hora = b.getString("horaCita")
                if (dia in agenda() && hora in horasLibres(b.getString("idOficina"), dia)) {
                    val cita = Reserva((++ultimaCita).toString(), b.getString("movilSaco"), b.getString("cedula"), oficinas.getValue(b.getString("idOficina")), dia, hora)
                    reservas[cita.numeroCita] = cita
                    JSONObject().put("resultado", JSONObject.NULL).put("numeroCita", cita.numeroCita).put("fechaHoraCitaLarga", fechaLarga(cita))
                } else JSONObject().put("resultado", "La hora $hora del día $dia ya no está disponible")
            }
            "Citas/ListarCitasReservadas" -> JSONArray(reservas.values.filter { it.movilSaco == q["telefono"] }.map {
                JSONObject().put("numeroCita", it.numeroCita).put("fechaHoraCitaLarga", fechaLarga(it))
                    .put("nombreCliente", personas.optString(it.cedula)).put("oficinaRegional", it.oficina.getString("nombreSubOficinaRegional"))
                    .put("direccion", it.oficina.getString("direccion")).put("telefono", it.oficina.getString("telefono"))
                    .put("jefeOR", it.oficina.getString("jefe"))
            })
            "Citas/CancelarCita" -> if (reservas[b.getString("numeroCita")]?.movilSaco == b.getString("telefono")) {
                reservas.remove(b.getString("numeroCita"))
                resultado("1", "La cita N°${b.getString("numeroCita")} fue cancelada")
            } else resultado("0", "No existe la cita N°${b.getString("numeroCita")} entre las suyas")
            else -> null
        }
    }

    private fun resultado(valor: String, descripcion: String) = JSONObject().put("valor", valor).put("descripcion", descripcion)

    private fun idDispositivo(numtel: String) =
        Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(numtel.toByteArray()))

    private fun provincias() = d.getJSONArray("provincias").objetos()
    private fun cantones() = provincias().flatMap { p -> p.getJSONArray("cantones").objetos().map { p.getString("idProvincia") to it } }
    private fun distritos() = cantones().flatMap { c -> c.second.getJSONArray("distritos").objetos().map { c.second.getString("idCanton") to it } }

    /** The next working days, from tomorrow on. */
    private fun agenda() = generateSequence(LocalDate.now().plusDays(1)) { it.plusDays(1) }
        .filter { it.dayOfWeek != DayOfWeek.SATURDAY && it.dayOfWeek != DayOfWeek.SUNDAY }
        .take(d.getInt("diasAgenda")).toList()

    /** The office's hours that no reservation has taken that day. */
    private fun horasLibres(idOficina: String?, dia: LocalDate): List<String> {
        val oficina = oficinas[idOficina] ?: return emptyList()
        val tomadas = reservas.values.filter { it.oficina === oficina && it.dia == dia }.map { it.hora }
        return oficina.getJSONArray("horas").let { h -> (0 until h.length()).map { h.getString(it) } } - tomadas.toSet()
    }

    private fun fechaLarga(cita: Reserva) =
        cita.dia.format(DateTimeFormatter.ofPattern("EEEE d 'de' MMMM 'de' yyyy", Locale("es", "CR"))) + " a las " + cita.hora
}

private fun JSONArray.objetos() = (0 until length()).map { getJSONObject(it) }

/** Starts the stand-in on the port given (8080 by default) until the process is stopped. */
fun main(args: Array<String>) {
    val servidor = ServidorCitas(args.firstOrNull()?.toInt() ?: 8080)
    println("Servidor de citas en " + servidor.url)
}
