/*
 * Keeps one Volley request queue for the whole process, plus a set of request classes that each
 * fix the HTTP method and the reply type. The queue lives in a file-level variable; it is created
 * the first time colaDePeticiones runs and returned from then on. Each request class passes its
 * URL, optional body and listeners straight to JsonObjectRequest or JsonArrayRequest. Callers
 * therefore choose only the address and what to do with the reply.
 */
package com.evrotia.citaspsa

import android.content.Context
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import org.json.JSONArray
import org.json.JSONObject

/**
 * Null until the first call; nothing in this code resets it.
 */
private var cola: RequestQueue? = null

/** The app's one request queue, made on first use over the application context. Every screen
 * sends through it, so no call starts dispatcher threads of its own. */
fun colaDePeticiones(contexto: Context): RequestQueue =
    cola ?: Volley.newRequestQueue(contexto.applicationContext).also { cola = it }

// Requests of the booking screen: GET of a JSON object or array, or POST of a JSON body.

class ObtenerNombreUsuarioRequest(url: String, listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener) :
    JsonObjectRequest(Request.Method.GET, url, null, listener, errorListener)

/**
 * GET requests take the full URL, query string included, and send no body.
 */
class ValidarEstadoSesionTelyCedRequest(url: String, listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener) :
    JsonObjectRequest(Request.Method.GET, url, null, listener, errorListener)

/**
 * POST requests send body as the JSON request body and expect a JSON object back.
 */
class CerrarConexionRequest(url: String, body: JSONObject, listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener) :
    JsonObjectRequest(Request.Method.POST, url, body, listener, errorListener)

class DoReservarCitaRequest(url: String, body: JSONObject, listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener) :
    JsonObjectRequest(Request.Method.POST, url, body, listener, errorListener)

/**
 * These expect the reply to be a JSON array; a reply that is a JSON object ends in errorListener
 * as a parse error.
 */
class CargarSubActividadesdelPeriodoRequest(url: String, listener: Response.Listener<JSONArray>, errorListener: Response.ErrorListener) :
    JsonArrayRequest(Request.Method.GET, url, null, listener, errorListener)

class CargarProvinciasRequest(url: String, listener: Response.Listener<JSONArray>, errorListener: Response.ErrorListener) :
    JsonArrayRequest(Request.Method.GET, url, null, listener, errorListener)

class CargarCantonesRequest(url: String, listener: Response.Listener<JSONArray>, errorListener: Response.ErrorListener) :
    JsonArrayRequest(Request.Method.GET, url, null, listener, errorListener)

class CargarDistritosRequest(url: String, listener: Response.Listener<JSONArray>, errorListener: Response.ErrorListener) :
    JsonArrayRequest(Request.Method.GET, url, null, listener, errorListener)

class ObtenerInfoOficinaRegionalRequest(url: String, listener: Response.Listener<JSONArray>, errorListener: Response.ErrorListener) :
    JsonArrayRequest(Request.Method.GET, url, null, listener, errorListener)

class ListarFechasDisponiblesRequest(url: String, listener: Response.Listener<JSONArray>, errorListener: Response.ErrorListener) :
    JsonArrayRequest(Request.Method.GET, url, null, listener, errorListener)

class ListarHorasDisponiblesRequest(url: String, listener: Response.Listener<JSONArray>, errorListener: Response.ErrorListener) :
    JsonArrayRequest(Request.Method.GET, url, null, listener, errorListener)
