/*
 * Passes both reads straight to the injected data-layer bean without changing the results, so
 * caching, sorting and exceptions come from that bean. @Primary makes this the chosen
 * implementation when several IAltService beans match.
 */
package com.tellatra.service.imp;

import com.tellatra.dao.IAltDao;
import com.tellatra.model.ReferenceData;
import com.tellatra.model.TransactionBean;
import com.tellatra.service.IAltService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Service;

@Service
@Primary
public class AltService implements IAltService {

	@Autowired
	private IAltDao altDao = null;

	@Override
	public List<TransactionBean> getAltList() {
		return altDao.getAltList();
	}

		
    @Override
    public List<ReferenceData> retrieveApmPropertiesReferenceData() {
        return altDao.retrieveApmPropertiesReferenceData();
    }
}
