/*
 * Carries one transaction record as a mutable bean with a no-argument constructor and setters, so
 * Jackson can rebuild it from JSON, as the REST test does when it reads an array of these.
 */
package com.tellatra.model;

public class TransactionBean {

	private Integer recordId;
	private String transactionType;
	private String transactionDescription;
	private String fundName;
	/**
	 * Boxed, so a missing amount stays null; a numeric comparison on it, like the ones in the REST
	 * test, would then throw NullPointerException on unboxing.
	 */
	private Double amount;

	public Integer getRecordId() {
		return recordId;
	}

	public void setRecordId(Integer recordId) {
		this.recordId = recordId;
	}

	public String getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}

	public String getTransactionDescription() {
		return transactionDescription;
	}

	public void setTransactionDescription(String transactionDescription) {
		this.transactionDescription = transactionDescription;
	}

	public String getFundName() {
		return fundName;
	}

	public void setFundName(String fundName) {
		this.fundName = fundName;
	}

	public Double getAmount() {
		return amount;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

}
