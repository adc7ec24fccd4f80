/*
 * Integration tests that start the full Spring context and call the data-layer transaction read
 * directly against the configured database.
 */
package com.tellatra;

import com.tellatra.dao.IAltDao;
import com.tellatra.model.TransactionBean;

import java.util.List;

import org.hamcrest.CoreMatchers;
import org.hamcrest.core.IsNull;
import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;

@RunWith(SpringRunner.class)
@SpringBootTest
public class BoottestApplicationTests {

	@Autowired
	private IAltDao iAltDao;

	/**
	 * Fails only if the application context cannot start.
	 */
	@Test
	public void contextLoads() {
	}

	@Test
	public void testThatgetAltListIsNotNull() {
		// getAltList prints and rethrows a failed query, so a list here shows the query ran.
		List<TransactionBean> list = iAltDao.getAltList();
		Assert.assertNotNull(list);

	}

	@Test
	public void testThatgetAltListSizeIsNotZeroAndNotNull() {
        List<TransactionBean> list = iAltDao.getAltList();		
	    Assert.assertThat(list, CoreMatchers.is(IsNull.notNullValue()));
	    // Passes only if the transaction table has at least one row; the query caps the list at
	    // ten.
	    Assert.assertTrue(list.size() >  0);

	}	

}
