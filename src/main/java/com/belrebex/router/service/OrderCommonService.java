/*
 * Declares a single query that returns a person's refuse status as an int.
 */
package com.belrebex.router.service;

public interface OrderCommonService {
    int getPersonRefuseStatus();
}
