/*
 * Drives the /test1 endpoints through MockMvc against the full application context, checking title
 * responses, parameter binding, sorted transaction data and the cached properties. Failure paths
 * are forced by renaming a table with JdbcTemplate and naming it back in a finally block, so later
 * tests on the same database still find the table.
 */
package com.tellatra.web;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.tellatra.model.TransactionBean;

import jakarta.servlet.ServletException;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.cache.CacheManager;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

/**
 * Same context configuration as BoottestApplicationTests, so both share one context and one
 * in-memory database.
 */
@RunWith(SpringRunner.class)
@SpringBootTest
public class BootRestTests {

	@Autowired
	private WebApplicationContext context;
	@Autowired
	private JdbcTemplate jdbcTemplate;
	@Autowired
	private CacheManager cacheManager;
	/**
	 * Taken from configuration, so the expected bodies follow whatever title is set.
	 */
	@Value("${web.title}")
	private String title;
	private MockMvc mvc;

	@Before
	public void setUp() {
		// Rebuilt before each test from the shared web context, so no request state carries over
		// between tests.
		mvc = MockMvcBuilders.webAppContextSetup(context).build();
	}

	@Test
	public void hello1GivesTheTitle() throws Exception {
		mvc.perform(get("/test1/hello1")).andExpect(status().isOk()).andExpect(content().string(title));
	}

	@Test
	public void hello2GivesTheTitleForANumericIdOnly() throws Exception {
		mvc.perform(get("/test1/hello2/7")).andExpect(status().isOk()).andExpect(content().string(title));
		// "abc" cannot bind to the path variable, so the response is 400 and not the title.
		mvc.perform(get("/test1/hello2/abc")).andExpect(status().isBadRequest());
	}

	@Test
	public void hello3NeedsValue1AndValue2() throws Exception {
		mvc.perform(get("/test1/hello3?value1=1&value2=2")).andExpect(content().string(title + "3"));
		// An extra parameter is ignored: the body is still the title with 3 appended.
		mvc.perform(get("/test1/hello3?value1=1&value2=2&value3=3")).andExpect(content().string(title + "3"));
		// Without value2 a required parameter is missing, which gives 400.
		mvc.perform(get("/test1/hello3?value1=1")).andExpect(status().isBadRequest());
	}

	@Test
	public void hello4GivesTenTransactionsLargestAmountFirst() throws Exception {
		String json = mvc.perform(get("/test1/hello4")).andExpect(status().isOk())
				.andReturn().getResponse().getContentAsString();
		// Parsed into beans so each field can be checked on its own rather than by matching raw
		// JSON.
		TransactionBean[] list = new ObjectMapper().readValue(json, TransactionBean[].class);
		Assert.assertEquals(10, list.length);
		for (int i = 0; i < list.length; i++) {
			Assert.assertEquals("this is my test", list[i].getTransactionDescription());
			// Amounts must lie in [0, 1): for example, 0.42 passes and 1.0 fails.
			Assert.assertTrue(list[i].getAmount() >= 0 && list[i].getAmount() < 1);
			// Each amount may be no larger than the one before it; the first element has nothing
			// to compare with.
			Assert.assertTrue(i == 0 || list[i - 1].getAmount() >= list[i].getAmount());
		}
		// A failed query is an error, not an empty list.
		jdbcTemplate.execute("ALTER TABLE dbo.modm_transaction RENAME TO modm_transaction_gone");
		try {
			// MockMvc throws a handler's unhandled exception wrapped in ServletException, so the
			// failure shows as a thrown exception and not as a status.
			Assert.assertThrows(ServletException.class, () -> mvc.perform(get("/test1/hello4")));
		} finally {
			// Restored in finally so the shared database gets its table back even when the
			// assertion fails.
			jdbcTemplate.execute("ALTER TABLE dbo.modm_transaction_gone RENAME TO modm_transaction");
		}
	}

	@Test
	public void hello5GivesTheApmProperties() throws Exception {
		// Expects exactly three properties, with apm.enabled first and set to the string "true".
		mvc.perform(get("/test1/hello5")).andExpect(status().isOk())
				.andExpect(jsonPath("$.length()").value(3))
				.andExpect(jsonPath("$[0].propertyKey").value("apm.enabled"))
				.andExpect(jsonPath("$[0].propertyValue").value("true"));
		// A failed query on a cache miss is an error, not a cached null.
		jdbcTemplate.execute("ALTER TABLE dbo.ARSPM_APM_PROPERTIES RENAME TO ARSPM_APM_PROPERTIES_gone");
		try {
			// Cleared after the rename so the next request misses the cache and has to run the
			// failing query; a cached entry would hide the failure.
			cacheManager.getCache("APM_PROPERTIES").clear();
			Assert.assertThrows(ServletException.class, () -> mvc.perform(get("/test1/hello5")));
		} finally {
			jdbcTemplate.execute("ALTER TABLE dbo.ARSPM_APM_PROPERTIES_gone RENAME TO ARSPM_APM_PROPERTIES");
		}
	}

}
