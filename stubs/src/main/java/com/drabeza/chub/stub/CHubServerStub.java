/*
 * Stand-in for the CHub server, which can't be had. It keeps categories and resources in memory and
 * answers, on 127.0.0.1 only, the GETs that URIUtil builds, with the transfer objects written by JaxbUtil.
 * Run it with the port as its argument (0 picks a free one).
 */
package com.drabeza.chub.stub;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.drabeza.chub.client.util.JaxbUtil;
import com.drabeza.chub.commons.to.CategoryCRUDResponse;
import com.drabeza.chub.commons.to.CategoryListResponse;
import com.drabeza.chub.commons.to.CategoryTO;
import com.drabeza.chub.commons.to.ResourceCRUDResponse;
import com.drabeza.chub.commons.to.ResourceImagePreviewCRUDResponse;
import com.drabeza.chub.commons.to.ResourceListResponse;
import com.drabeza.chub.commons.to.ResourceTO;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class CHubServerStub {

	private static final String API = "/cHub/api/";

	// keyed by the ids as they stand in the request
	private final Map<String, List<CategoryTO>> categoriesByApplication = new HashMap<String, List<CategoryTO>>();
	private final Map<String, List<ResourceTO>> resourcesByCategory = new HashMap<String, List<ResourceTO>>();
	private final Map<String, ResourceTO> resources = new HashMap<String, ResourceTO>();
	private int nextCategoryId = 1;
	private long nextResourceId = 1;

	private final HttpServer server;

	public CHubServerStub(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
	}

	public static void main(String[] args) throws IOException {
		CHubServerStub stub = new CHubServerStub(Integer.parseInt(args[0]));
		stub.start();
		System.out.println("CHub stand-in server listening on " + stub.getURL());
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	public String getURL() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	private void handle(HttpExchange exchange) throws IOException {
		Object answer = answer(exchange.getRequestURI().getPath(), parseQuery(exchange.getRequestURI().getRawQuery()));
		if (answer == null) {
			exchange.sendResponseHeaders(404, -1);
		} else {
			byte[] body = JaxbUtil.marshal(answer).getBytes("UTF-8");
			exchange.getResponseHeaders().set("Content-Type", "application/xml; charset=UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		}
		exchange.close();
	}

	private Object answer(String path, Map<String, String> query) {
		if (path.startsWith(API + "create/category/")) {
			return createCategory(path.substring((API + "create/category/").length()), query);
		}
		if (path.startsWith(API + "list/categories/")) {
			CategoryListResponse response = new CategoryListResponse();
			response.setCategories(categoriesByApplication.getOrDefault(path.substring((API + "list/categories/").length()), new ArrayList<CategoryTO>()));
			return response;
		}
		if (path.equals(API + "create/resource/")) {
			return createResource(query);
		}
		if (path.startsWith(API + "list/resources/")) {
			ResourceListResponse response = new ResourceListResponse();
			response.setResources(resourcesByCategory.getOrDefault(path.substring((API + "list/resources/").length()), new ArrayList<ResourceTO>()));
			return response;
		}
		if (path.equals(API + "create/preview/")) {
			return createImagePreview(query);
		}
		return null;
	}

	private CategoryCRUDResponse createCategory(String applicationId, Map<String, String> query) {
		CategoryTO category = new CategoryTO();
		category.setId(nextCategoryId++);
		category.setName(query.get("name"));
		category.setDescription(query.get("description"));
		category.setAdult(Boolean.valueOf(query.get("adult")));
		category.setDefaultChargeUnit(query.get("defaultChargeUnit"));
		category.setCredit(query.containsKey("credit") ? Integer.valueOf(query.get("credit")) : null);
		categoriesByApplication.computeIfAbsent(applicationId, id -> new ArrayList<CategoryTO>()).add(category);
		resourcesByCategory.put(String.valueOf(category.getId()), new ArrayList<ResourceTO>());

		CategoryCRUDResponse response = new CategoryCRUDResponse();
		response.setSuccess(true);
		response.setCategory(category);
		return response;
	}

	private ResourceCRUDResponse createResource(Map<String, String> query) {
		ResourceCRUDResponse response = new ResourceCRUDResponse();
		List<ResourceTO> inCategory = resourcesByCategory.get(query.get("categoryId"));
		String parentResourceId = query.get("parentResourceId");
		if (inCategory == null || (parentResourceId != null && !resources.containsKey(parentResourceId))) {
			return response;
		}
		ResourceTO resource = new ResourceTO();
		resource.setId(nextResourceId++);
		resource.setName(query.get("name"));
		resource.setDescription(query.get("description"));
		inCategory.add(resource);
		resources.put(String.valueOf(resource.getId()), resource);

		response.setSuccess(true);
		response.setResourceTO(resource);
		return response;
	}

	private ResourceImagePreviewCRUDResponse createImagePreview(Map<String, String> query) {
		ResourceImagePreviewCRUDResponse response = new ResourceImagePreviewCRUDResponse();
		ResourceTO parent = resources.get(query.get("parentResourceId"));
		if (parent != null) {
			parent.addImagePreviewURL(query.get("file"));
			response.setSuccess(true);
		}
		return response;
	}

	/**
	 * Splits the raw query of a request into its parameters and decodes their values.
	 */
	private static Map<String, String> parseQuery(String query) throws IOException {
		Map<String, String> parameters = new HashMap<String, String>();
		if (query != null) {
			for (String parameter : query.split("&")) {
				int equals = parameter.indexOf('=');
				parameters.put(parameter.substring(0, equals), URLDecoder.decode(parameter.substring(equals + 1), "UTF-8"));
			}
		}
		return parameters;
	}

}
