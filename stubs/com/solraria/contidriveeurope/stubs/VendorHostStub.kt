// Stand-in for the parts vendor's backend host (https://app.backend-host.example/), a server that can't be had
// here. It is an HTTPS server on this machine that answers 200 on /. The JVM reaches it through the settings in
// pom.xml: jdk.net.hosts.file=stubs/hosts maps the host name to 127.0.0.1, and the trust store holds the
// stand-in's own certificate, made by keytool at build time. Port 443 as in the app's URL (the build runs as root).
package com.solraria.contidriveeurope.stubs

import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.FileInputStream
import java.net.InetSocketAddress
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

object VendorHostStub {
    private var server: HttpsServer? = null

    fun start() {
        if (server != null) return
        val password = System.getProperty("vendorhost.keystore.password").toCharArray()
        val keyStore = KeyStore.getInstance("PKCS12").apply {
            FileInputStream(System.getProperty("vendorhost.keystore")).use { load(it, password) }
        }
        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            .apply { init(keyStore, password) }.keyManagers
        val ssl = SSLContext.getInstance("TLS").apply { init(keyManagers, null, null) }
        server = HttpsServer.create(InetSocketAddress("127.0.0.1", 443), 0).apply {
            httpsConfigurator = HttpsConfigurator(ssl)
            createContext("/") { exchange ->
                val status = if (exchange.requestURI.path == "/") 200 else 404
                exchange.sendResponseHeaders(status, -1)
                exchange.close()
            }
            start()
        }
    }

    fun stop() {
        server?.stop(0)
        server = null
    }
}
