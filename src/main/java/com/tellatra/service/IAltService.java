/*
 * Service-layer contract mirroring the data layer's reads of transactions and property reference
 * data.
 */
package com.tellatra.service;

import com.tellatra.model.ReferenceData;
import com.tellatra.model.TransactionBean;

import java.util.List;

public interface IAltService {
	public List<TransactionBean> getAltList();
    public List<ReferenceData> retrieveApmPropertiesReferenceData();    
}
