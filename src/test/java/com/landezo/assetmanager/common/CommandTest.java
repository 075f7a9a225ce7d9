package com.landezo.assetmanager.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** A server command logs in, sends its parameters and splits the reply (server on loopback). */
@RunWith(RobolectricTestRunner.class)
public class CommandTest {

	@Test
	public void executeLogsInSendsCommandAndSplitsReply() throws Exception {
		List<String> queries = new ArrayList<>();
		String[] reply = {"H01\u001C0asset|A-1|\u0006"};
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/Enterprise.View/BarcodeProcessor.aspx", ex -> {
			queries.add(ex.getRequestURI().getRawQuery());
			byte[] b = reply[0].getBytes(StandardCharsets.ISO_8859_1);
			ex.sendResponseHeaders(200, b.length);
			ex.getResponseBody().write(b);
			ex.close();
		});
		server.start();
		try {
			Command c = Command.getInstance();
			c.setServerAddress("127.0.0.1");
			c.setPort(String.valueOf(server.getAddress().getPort()));
			c.setUserID("emp7");
			c.setPassword("pw");
			ArrayList<Param> params = new ArrayList<>();
			params.add(new Param("assetNo", "A 1"));

			assertTrue(c.execute("CMD_ASSET", params));
			assertEquals(2, queries.size());
			assertTrue(queries.get(0), queries.get(0).startsWith("CMD_TYPE=CMD_LOGIN&empNo=emp7&pdaPhoneNo=1111&barVer=1001.01&pwd=pw&PDA_KEY="));
			assertTrue(queries.get(0).endsWith("emp7"));
			assertEquals("CMD_TYPE=CMD_ASSET&assetNo=A+1", queries.get(1));
			assertTrue(c.isSuccessRequest);
			assertEquals("H01", c.getHeader());
			assertEquals('0', c.getBodyCode());
			assertEquals("asset|A-1", c.getBody());

			reply[0] = "no separator";
			assertFalse(c.execute("CMD_ASSET", params));
			assertFalse(c.isSuccessRequest);
		} finally {
			server.stop(0);
		}
	}
}
