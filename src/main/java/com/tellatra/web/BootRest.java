/*
 * Exposes HTTP endpoints under /test1. Three return the configured title text, and two return data
 * fetched through the service layer. Since no method is set on @RequestMapping, each endpoint
 * accepts any HTTP verb.
 */
package com.tellatra.web;

import com.tellatra.model.ReferenceData;
import com.tellatra.model.TransactionBean;
import com.tellatra.service.IAltService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/test1")
public class BootRest {

	/**
	 * Filled from the web.title property at startup; no default is given.
	 */
	@Value("${web.title}")
	private String msg = null;
	@Autowired
	private IAltService altService = null;


	@RequestMapping(value = "/hello1")
	public @ResponseBody String getHello1() {
		return msg;
	}

	/**
	 * id must convert to an Integer, but the reply ignores it.
	 */
	@RequestMapping(value = "/hello2/{id}")
	public @ResponseBody String getHello2(@PathVariable Integer id) {
		return msg;
	}

	/**
	 * value1 and value2 are required, so a request lacking either is rejected; value3 defaults to
	 * -1. None of them affects the reply, which is the title with "3" appended.
	 */
	@RequestMapping(value = "/hello3")
	public @ResponseBody String getHello3(@RequestParam Integer value1,
										  @RequestParam("value2") Integer value2,
										  @RequestParam(value = "value3", defaultValue = "-1") Integer value3) {
		return msg + "3";
	}

	@RequestMapping(value = "/hello4")
	public @ResponseBody List<TransactionBean> getHello4() {
		return altService.getAltList();
	}
	
	/**
	 * The first call on a cold cache waits at least ten seconds in the data layer.
	 */
	@RequestMapping(value = "/hello5")
    public @ResponseBody List<ReferenceData> retrieveApmPropertyReferenceData() {
        return altService.retrieveApmPropertiesReferenceData();
    }	

}
