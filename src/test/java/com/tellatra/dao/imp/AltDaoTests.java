/*
 * Checks that the APM_PROPERTIES cache gets filled by the scheduled refresh alone, with no
 * request. It empties the cache, then polls until an entry appears or the time limit passes.
 */
package com.tellatra.dao.imp;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.cache.Cache;
import org.springframework.cache.CacheManager;
import org.springframework.cache.interceptor.SimpleKey;
import org.springframework.test.context.junit4.SpringRunner;

@RunWith(SpringRunner.class)
@SpringBootTest
public class AltDaoTests {

	@Autowired
	private CacheManager cacheManager;

	@Test
	public void scheduledRefreshFillsTheCacheWithoutARequest() throws Exception {
		Cache cache = cacheManager.getCache("APM_PROPERTIES");
		cache.clear();
		// One refresh cycle is about 20 s: a 10 s delay, then a 10 s uncached read.
		long end = System.currentTimeMillis() + 30000;
		// SimpleKey.EMPTY is the key Spring's default key generator gives a cacheable method with
		// no arguments; 30 s leaves room for one cycle and a half.
		while (cache.get(SimpleKey.EMPTY) == null && System.currentTimeMillis() < end) {
			Thread.sleep(200);
		}
		Assert.assertNotNull(cache.get(SimpleKey.EMPTY));
	}

}
