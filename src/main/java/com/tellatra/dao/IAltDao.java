/*
 * Contract for the data layer's two reads: a transaction list and property reference data.
 */
package com.tellatra.dao;

import com.tellatra.model.ReferenceData;
import com.tellatra.model.TransactionBean;

import java.util.List;

public interface IAltDao {
    public List<TransactionBean> getAltList();
    public List<ReferenceData> retrieveApmPropertiesReferenceData();    
}
