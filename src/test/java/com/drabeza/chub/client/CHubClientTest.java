/*
 * Tests CHubClient's API against one CHubServerStub started for the whole class on a free loopback
 * port. All tests share that server and its in-memory data, so each test uses its own application
 * ids (1, 2, 3 and 10) and the exact counts it checks stay unaffected. The other tests point fresh
 * clients at a port with no listener, at a socket that never answers, or at a JDK HttpServer with
 * a fixed reply, to check failure results, the per-call timeout and the api-version warning.
 */
package com.drabeza.chub.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.StringWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.drabeza.chub.client.api.CHubClientAPI;
import com.drabeza.chub.commons.to.CategoryCRUDResponse;
import com.drabeza.chub.commons.to.CategoryTO;
import com.drabeza.chub.commons.to.ResourceCRUDResponse;
import com.drabeza.chub.commons.to.ResourceTO;
import com.drabeza.chub.stub.CHubServerStub;
import com.sun.net.httpserver.HttpServer;

/**
 * The client's calls, through the stand-in CHub server on a free loopback port.
 */
public class CHubClientTest {

	private static CHubServerStub server;
	private static CHubClientAPI api;

	@BeforeClass
	public static void startServer() throws Exception {
		// Port 0 lets the system pick a free port; getURL reads back the one actually bound.
		server = new CHubServerStub(0);
		server.start();
		// The false flag keeps the api-version warning off, as
		// otherApiVersionIsLoggedOnlyWhenAsked shows.
		api = new CHubClient(server.getURL(), false).getAPI();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Test
	public void categoriesAreCreatedAndListedByApplication() {
		CategoryCRUDResponse plain = api.createCategory(1L, "Games");
		CategoryCRUDResponse full = api.createCategory(1L, "Ringtones", "Short songs", true, "EUR", 3, null);
		assertTrue(plain.isSuccess());
		assertTrue(full.isSuccess());

		List<CategoryTO> categories = api.listCategories(1L).getCategories();
		// Exactly two categories are expected, so no other test may create categories for
		// application 1.
		assertEquals(2, categories.size());
		assertEquals(plain.getCategory().getId(), categories.get(0).getId());
		assertEquals("Games", categories.get(0).getName());
		CategoryTO listed = categories.get(1);
		assertEquals(full.getCategory().getId(), listed.getId());
		assertEquals("Ringtones", listed.getName());
		assertEquals("Short songs", listed.getDescription());
		// Adult and credit are compared with their text forms "true" and "3", so the test needs
		// these getters to give strings.
		assertEquals("true", listed.getAdult());
		assertEquals("EUR", listed.getDefaultChargeUnit());
		assertEquals("3", listed.getCredit());

		// An application without categories must give an empty list, not null.
		assertTrue(api.listCategories(2L).getCategories().isEmpty());

		// The server splits the query on "&" and decodes with URLDecoder, which turns a bare "+"
		// into a space. "Rock & Roll" and "1+1=2" come back whole only if the client encodes these
		// characters.
		CategoryTO escaped = api.createCategory(3L, "Rock & Roll", "1+1=2").getCategory();
		assertEquals("Rock & Roll", escaped.getName());
		assertEquals("1+1=2", escaped.getDescription());
	}

	@Test
	public void resourcesAndImagePreviewsAreCreatedAndListed() {
		Integer categoryId = api.createCategory(10L, "Videos").getCategory().getId();
		ResourceCRUDResponse first = api.createResource("bob", "/up/a.mp4", "u1", categoryId, "A", "First & 1+1=2", null, null);
		ResourceCRUDResponse second = api.createResource("bob", "/up/b.mp4", "u2", categoryId, "B", null, null, null);
		assertTrue(first.isSuccess());
		assertTrue(second.isSuccess());

		Long firstId = first.getResourceTO().getId();
		assertTrue(api.createImagePreview("bob", "/up/a.png", "u1", firstId, null).isSuccess());
		// The file path carries "+" and "&" too, so preview paths must be encoded the same way.
		assertTrue(api.createImagePreview("bob", "/up/a+b&c.png", "u1", firstId, null).isSuccess());

		List<ResourceTO> resources = api.listResources(categoryId).getResources();
		assertEquals(2, resources.size());
		assertEquals(firstId, resources.get(0).getId());
		assertEquals("First & 1+1=2", resources.get(0).getDescription());
		// Previews are listed in the order they were added, in List.toString form.
		assertEquals("[/up/a.png, /up/a+b&c.png]", resources.get(0).getImagePreviewURL().toString());
		assertEquals("B", resources.get(1).getName());
		assertTrue(resources.get(1).getImagePreviewURL().isEmpty());

		// Category 9999 and resource 9999 were never created, so the server answers without
		// setting success.
		assertFalse(api.createResource("bob", "/up/c.mp4", null, 9999, "C", null, null, null).isSuccess());
		assertFalse(api.createImagePreview("bob", "/up/c.png", null, 9999L, null).isSuccess());
	}

	@Test
	public void nullArgumentsAndHostsAreRejected() {
		assertRejected(() -> api.listCategories(null));
		assertRejected(() -> api.listResources(null));
		assertRejected(() -> api.createCategory(1L, null));
		assertRejected(() -> api.createResource(null, "/up/a.mp4", null, 1, "A", null, null, null));
		assertRejected(() -> new CHubClient(null, false));
		assertRejected(() -> new CHubClient("127.0.0.1:8080", false));
	}

	/**
	 * Passes only when the call throws IllegalArgumentException. The AssertionError from fail is
	 * not caught, so a normal return fails the test, and any other exception also fails it.
	 */
	private static void assertRejected(Runnable call) {
		try {
			call.run();
			fail("no IllegalArgumentException");
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void failedCallsGiveEmptyListsAndNoSuccess() throws Exception {
		int port;
		// Binding port 0 and closing the socket at once leaves a port with no listener, so
		// connections to it are refused.
		try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			port = free.getLocalPort();
		}
		CHubClientAPI nobody = new CHubClient("http://127.0.0.1:" + port, false).getAPI();
		// A refused connection gives an empty list and an unsuccessful response rather than an
		// exception.
		assertTrue(nobody.listCategories(1L).getCategories().isEmpty());
		assertFalse(nobody.createCategory(1L, "Games").isSuccess());
	}

	/**
	 * If the 300 ms timeout did not reach the connection, the read would hang until these 5000 ms
	 * fail the test.
	 */
	@Test(timeout = 5000)
	public void timeoutReachesTheConnection() throws Exception {
		// accepts connections into its backlog and never answers
		try (ServerSocket silent = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
			// The backlog of 5 lets the connect succeed without accept ever being called, so only
			// the read timeout can end the call.
			CHubClientAPI slow = new CHubClient("http://127.0.0.1:" + silent.getLocalPort(), false).getAPI();
			// The two-argument overload passes 300 ms; when the read times out, the call still
			// gives an empty list.
			assertTrue(slow.listCategories(1L, 300).getCategories().isEmpty());
		}
	}

	@Test
	public void otherApiVersionIsLoggedOnlyWhenAsked() throws Exception {
		// Answers every path with a category list whose apiVersion is 0.9, to trigger the version
		// warning.
		HttpServer oldServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		oldServer.createContext("/", exchange -> {
			byte[] body = "<categoryList><apiVersion>0.9</apiVersion></categoryList>".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		oldServer.start();
		StringWriter log = new StringWriter();
		WriterAppender appender = new WriterAppender(new SimpleLayout(), log);
		// The warning goes to the "exceptions" logger, so the writer collects exactly what that
		// logger prints.
		Logger.getLogger("exceptions").addAppender(appender);
		try {
			String url = "http://127.0.0.1:" + oldServer.getAddress().getPort();
			new CHubClient(url, false).getAPI().listCategories(1L);
			// With the flag false, the differing version logs nothing.
			assertEquals("", log.toString());
			new CHubClient(url, true).getAPI().listCategories(1L);
			// SimpleLayout writes "LEVEL - message", hence the "WARN - " prefix. Passing the log
			// as the assertion message shows it if the check fails.
			assertTrue(log.toString(), log.toString().startsWith("WARN - cHubClient.jar may be outdated"));
			assertTrue(log.toString(), log.toString().contains("'0.9'"));
		} finally {
			// Done in finally so a failed assertion still detaches the appender and frees the
			// port.
			Logger.getLogger("exceptions").removeAppender(appender);
			oldServer.stop(0);
		}
	}

}
