package com.sollelix.sollelix.model;

/**
 * Names of the request parameters sent to the server.
 */
public enum ExtraKey {
	USEID, ACCOUNT, PASSWORD, NEWPASSWORD, PAGEINDEX, PAGESIZE, PRODUCTID, ORDERID, PURCHASEDATA
}
