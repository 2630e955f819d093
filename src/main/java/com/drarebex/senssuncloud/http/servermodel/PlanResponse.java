package com.drarebex.senssuncloud.http.servermodel;

/**
 * The reply of PlanService.insertPlan and detailPlan; no caller reads a field of it.
 */
public class PlanResponse {
}
