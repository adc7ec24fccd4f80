/*
 * Reads transaction rows and property reference data through the injected JdbcTemplate. The
 * property read is cached under APM_PROPERTIES and sleeps ten seconds before querying. A scheduled
 * task re-reads it and overwrites the cached entry, so callers usually get the cached list.
 */
package com.tellatra.dao.imp;

import com.tellatra.dao.IAltDao;
import com.tellatra.model.ReferenceData;
import com.tellatra.model.TransactionBean;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CachePut;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Repository;

/**
 * All reads go through the injected JdbcTemplate; failures are printed and rethrown.
 */
@Repository
public class AltDao implements IAltDao {

	@Autowired
	private JdbcTemplate jdbcTemplate;

	@Override
	public List<TransactionBean> getAltList() {
		List<TransactionBean> retVal = new ArrayList<>();
		try {
			
			Random r = new Random();

			retVal = jdbcTemplate.query(ALT_LIST_SQL, new BeanPropertyRowMapper(TransactionBean.class));
			// This result replaces the first query's; each row becomes a bean with a random amount
			// in [0, 1) and a fixed description, and no column is read.
			retVal = jdbcTemplate.query(ALT_LIST_SQL, (rs,num) -> {
				TransactionBean b = new TransactionBean();
				b.setAmount(r.nextDouble());
				b.setTransactionDescription("this is my test");
				return b;
				});
			
			Comparator<TransactionBean> byAmount = (t1, t2) -> t1.getAmount().compareTo(t2.getAmount());
			
			retVal.sort(byAmount);
			retVal.sort((t1, t2) -> t1.getAmount().compareTo(t2.getAmount()));
			
			retVal.sort((t1, t2) -> t1.getAmount().compareTo(t2.getAmount()));
			
			Comparator<TransactionBean> tComparator = Comparator.comparing((t1) -> {
				return t1.getAmount();
			});
			
			retVal.sort(tComparator);
			retVal.sort((Comparator.comparing(bean -> bean.getAmount())));
			retVal.sort(Comparator.comparing(TransactionBean::getAmount));
            // Only this sort sets the returned order: highest amount first, so amounts 0.2, 0.9,
            // 0.5 come back as 0.9, 0.5, 0.2.
            retVal.sort(Comparator.comparing(TransactionBean::getAmount).reversed());
            
            Predicate<TransactionBean> predicate = t -> t.getAmount() > 0;
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		return retVal;
	}

    /**
     * Blocks the calling thread for ten seconds; an interrupt ends the wait early and surfaces as
     * an unchecked IllegalStateException.
     */
    private void simulateSlowService() {
        try {
            long time = 10000L;

            Thread.sleep(time);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        } 

		
	}  

	@Override
	@Cacheable("APM_PROPERTIES")
	public List<ReferenceData> retrieveApmPropertiesReferenceData() {
		// A query that throws is rethrown, so neither null nor an error is cached.
		List<ReferenceData> retVal = null;
        // Runs before the query, so each cache miss costs at least ten seconds.
        simulateSlowService();
		try {

            final String sql = "SELECT PROP_KEY,PROP_VALUE" +
                    " FROM [dbo].[ARSPM_APM_PROPERTIES] with (nolock)";
			retVal = jdbcTemplate.query(sql, (rs,num) -> {
				    ReferenceData b = new ReferenceData();
				    b.setPropertyKey(rs.getString("PROP_KEY"));
				    b.setPropertyValue(rs.getString("PROP_VALUE"));
				    return b;
				});
				
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}		
		return retVal;
	}

    @Scheduled(fixedDelay = 10000)
    @CachePut("APM_PROPERTIES")
    public List<ReferenceData> refreshApmPropertiesReferenceDataCache() {
        System.out.println("Refreshing Cache");
        return retrieveApmPropertiesReferenceData();
    }	

	/**
	 * The column aliases match TransactionBean property names, which the bean row mapper relies
	 * on; top 10 returns at most ten rows, and nolock reads without taking shared locks.
	 */
	private final static String ALT_LIST_SQL = new StringBuilder()
            .append("select top 10 ")
            .append("record_id recordId, ")
            .append("trans_type transactionType, ")
            .append("trans_description transactionDescription, ")
            .append("fund_name fundName, ")
            .append("amount amount ")
            .append("from dbo.modm_transaction with (nolock) ")
            .toString();	

}
