// Stand-in for the file storage behind the seed's URLs (forms, printables, thumbnails), a server that
// can't be had: a small HTTP server in the program's process, started by FirebaseFirestore when it is
// first read. It serves the files kept under files/ next to this file at the address that
// firestore.stub.baseUrl names (default http://127.0.0.1:18080/).
package com.google.firebase.firestore

import java.net.BindException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URI
import kotlin.concurrent.thread

internal object FileServer {
    fun start(baseUrl: URI) {
        val server = try {
            ServerSocket(baseUrl.port, 50, InetAddress.getByName(baseUrl.host))
        } catch (e: BindException) {
            return // the address is served already: this server, loaded by another class loader of the process
        }
        thread(isDaemon = true, name = "firestore-stub-files") {
            while (true) server.accept().use { serve(it, baseUrl.path) }
        }
    }

    /** Answers one GET with the file under files/ that the path names past the base path, else 404. */
    private fun serve(client: Socket, basePath: String) {
        val request = client.getInputStream().bufferedReader()
        val path = request.readLine()?.split(" ")?.getOrNull(1) ?: return
        while (!request.readLine().isNullOrEmpty()) Unit // the headers, read so that closing sends no reset
        val file = FileServer::class.java.getResourceAsStream("files/" + URI(path).path.removePrefix(basePath))?.use { it.readBytes() }
        val head = if (file == null) "404 Not Found" else "200 OK"
        client.getOutputStream().apply {
            write("HTTP/1.0 $head\r\nContent-Length: ${file?.size ?: 0}\r\nConnection: close\r\n\r\n".toByteArray())
            file?.let { write(it) }
            flush()
        }
    }
}
