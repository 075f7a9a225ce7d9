/*
 * Sends command requests to a configured server as HTTP GET queries through one shared client, and
 * splits each reply into a header, a one-byte result code and a body. Callers set the server
 * address, port and credentials on the instance from getInstance, then call execute. execute first
 * sends a login request built from the stored credentials, then the requested command, both
 * through httpRequest. httpRequest builds the URL, fetches it with RequestGet, parses the reply
 * into fields and records the outcome in isSuccessRequest. The parsed fields stay on the shared
 * instance, so each request overwrites what the previous one left there.
 */
package com.landezo.assetmanager.common;

import android.bluetooth.BluetoothAdapter;

import com.landezo.assetmanager.data.MyItem;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class Command {

	public static final String DEVICES_SWING_181D30 = "SWING-181D30";
	public static final String DEVICES_SECRETCODE_GMES_0665 = "SecretCodeGMES0665";
	/**
	 * Each httpRequest writes this: true once a reply splits into at least a header and a body,
	 * false on an empty or missing reply, too few parts or an exception. Within execute the
	 * command's request runs after the login, so its outcome is the one left here.
	 */
	public boolean isSuccessRequest;
	/**
	 * Only RequestGet writes this, on HTTP 400 or on an exception, and nothing clears it, so it
	 * can still hold a message from an earlier request.
	 */
	public String errorMessage = "";
	public static final String Setup_APK = "http://www.apkhost.example/Android/AssetManager.apk";

	public static boolean blueTooth_Ch = false;

	public BluetoothAdapter mBluetoothAdapter = null;
	public final String version = "1001.01";

	/**
	 * Created eagerly when the class loads; with the private constructor this is the only
	 * instance.
	 */
	private static Command command = new Command();
	public static String bluetoothAddress = null;

	private String serverAddress = "";
	private String port = "";
	/**
	 * Milliseconds; the constructor applies the same 10000 default directly, and only
	 * setResponseTime reads a new value into the client.
	 */
	private int responseTime = 10000;

	private String group;
	private String groupCode;
	private String type;

	/**
	 * Every GET goes through this client; setResponseTime replaces it with a new one.
	 */
	private HttpClient httpClient = null;

	/* data from server */
	private String header = null;
	private String body = null;
	/**
	 * Written as the header's bytes in the platform default charset.
	 */
	private byte[] headerCode = null;
	private byte bodyCode;

	private String userID = null;
	private String password = null;
	private String userName = null;
	private String deviceName;

	public ArrayList<MyItem> arTemp = null;

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public byte[] getHeaderCode() {
		return headerCode;
	}

	public void setHeaderCode(byte[] headerCode) {
		this.headerCode = headerCode;

	}

	public byte getBodyCode() {
		return bodyCode;
	}

	public void setBodyCode(byte bodyCode) {
		this.bodyCode = bodyCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getServerAddress() {
		return serverAddress;
	}

	public void setServerAddress(String serverAddress) {
		if (!serverAddress.startsWith("http://")) {
			this.serverAddress = "http://" + serverAddress;
		} else {
			this.serverAddress = serverAddress;
		}
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public int getResponseTime() {
		return responseTime;
	}

	/**
	 * Builds a new client with both connection and socket timeouts set to the value and HTTP/1.1,
	 * replacing the previous client.
	 */
	public void setResponseTime(int responseTime) {
		this.responseTime = responseTime;
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams
				.setConnectionTimeout(httpParameters, responseTime);
		HttpConnectionParams.setSoTimeout(httpParameters, responseTime);
		httpParameters.setParameter("http.protocol.version",
				HttpVersion.HTTP_1_1);
		httpClient = new DefaultHttpClient(httpParameters);
	}

	private Command() {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 10000);
		HttpConnectionParams.setSoTimeout(httpParameters, 10000);
		httpParameters.setParameter("http.protocol.version",
				HttpVersion.HTTP_1_1);
		httpClient = new DefaultHttpClient(httpParameters);
	}

	public static Command getInstance() {
		return command;
	}

	/**
	 * The login's outcome is not checked. The value returned and the parsed fields come from the
	 * command's own request, which runs last.
	 */
	public boolean execute(String command, ArrayList<Param> params) {
		doLogin();
		return httpRequest(command, params);

	}

	private String admin = null;

	public String getAdmin() {
		return admin;
	}

	public void setAdmin(String admin) {
		this.admin = admin;
	}

	/**
	 * Returns true whenever no exception escapes, even if the login request failed, because
	 * httpRequest catches its own errors and its result is discarded here.
	 */
	private boolean doLogin() {
		try {
			ArrayList<Param> params = new ArrayList<Param>();
			params.add(new Param("empNo", userID)); // ID
			params.add(new Param("pdaPhoneNo", "1111"));
			params.add(new Param("barVer", version)); // Version
			params.add(new Param("pwd", password)); // Password
			params.add(new Param("PDA_KEY", getPdaKey(userID))); // timestamp + ID
			httpRequest("CMD_LOGIN", params);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	// PDA key: current timestamp followed by the employee number
	public String getPdaKey(String empNo) {
		Date date = new Date();

		// A new formatter per call, in the device's default time zone. The key is 14 digits
		// followed by empNo, so empNo "E42" gives a 17-character key.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
		String keyDate = formatter.format(date);

		return keyDate + empNo;
	}

	/* request data to server */
	private boolean httpRequest(String command, ArrayList<Param> params) {
		try {
			StringBuffer addr = new StringBuffer(this.serverAddress + ":"
					+ this.port + "/");
			addr.append("Enterprise.View/BarcodeProcessor.aspx");
			StringBuffer body = new StringBuffer();
			System.out.println("addr============" + addr.toString());
			// The command and parameter names go into the query unencoded; only values are
			// URL-encoded as EUC-KR, so value "a b" for name "pwd" appends "&pwd=a+b".
			body.append("?CMD_TYPE=");
			body.append(command);

			for (int i = 0; i < params.size(); i++) {
				try {
					// A null value makes URLEncoder throw NullPointerException, which the outer
					// catch turns into a failed request, for example doLogin with no userID set.
					body.append("&" + params.get(i).name + "="
							+ URLEncoder.encode(params.get(i).value, "euc-kr"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}

			System.out.println("addr.toString()=" + addr.toString()
					+ "?CMD_TYPE=" + command);
			// RequestGet returns null on any failure, which leads to the failure branch below.
			String result = RequestGet(addr.toString() + body.toString());

			System.out.println("result=" + result);
			if (result != null && result.length() > 0) {
				// response: header and body separated by 0x1C
				String[] resultData = result.split(new String(
						new char[] { 28 }));

				// Any parts after the second are ignored.
				if (resultData.length < 2) {
					this.isSuccessRequest = false;
					return false;
				}

				header = resultData[0];
				this.body = resultData[1];
				headerCode = header.getBytes();

				if (this.body.length() > 0) {
					// first byte of the body is the result code
					bodyCode = this.body.getBytes()[0];
					this.body = this.body.substring(1);
					// strip trailing ACK (0x06)
					if (this.body.length() > 0
							&& this.body.charAt(this.body.length() - 1) == 6) {
						this.body = this.body.substring(0, this.body.length() - 1);
					}

					// Only one trailing pipe is removed, so "A||" becomes "A|".
					if (this.body.endsWith("|"))
						this.body = this.body.substring(0, this.body.length() - 1);
				}
				// Also reached with an empty body, in which case bodyCode keeps its value from an
				// earlier reply.
				isSuccessRequest = true;
				return true;
			} else {
				this.isSuccessRequest = false;
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			this.isSuccessRequest = false;
		}

		return false;
	}

	/**
	 * Returns the response text for any status code. A 400 stores a message, but its body is still
	 * returned and parsed by httpRequest.
	 */
	private String RequestGet(String addr) {
		String result = null;
		try {
			HttpGet httpget = new HttpGet(addr);
			HttpResponse response = httpClient.execute(httpget);

			if (response.getStatusLine().getStatusCode() == 400)
				this.errorMessage = "서버를 찾을수가 없습니다.";

			HttpEntity entity = response.getEntity();

			if (entity != null)
				result = EntityUtils.toString(entity);
		} catch (Exception e) {
			this.errorMessage = e.getMessage();
		}

		return result;
	}

	private String RequestPost(String addr, ArrayList<Param> params) {
		String result = null;

		try {
			HttpClient client = new DefaultHttpClient();
			String postURL = "http://somepostaddress.com";
			HttpPost post = new HttpPost(postURL);

			List<NameValuePair> params1 = new ArrayList<NameValuePair>();

			params1.add(new BasicNameValuePair("user", "demo_user"));
			params1.add(new BasicNameValuePair("pass", "YOUR_PASSWORD"));
			UrlEncodedFormEntity ent = new UrlEncodedFormEntity(params1,
					"euc-kr");

			post.setEntity(ent);

			HttpResponse responsePOST = client.execute(post);
			HttpEntity resEntity = responsePOST.getEntity();

			if (resEntity != null) {
				result = EntityUtils.toString(resEntity);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

}
