/*
 * Holds the country code, mobile number, OTP code and push id for user verification, on top of
 * BaseRequest.
 */
package com.pririnex.daldazo.models.login

import com.pririnex.daldazo.models.BaseRequest

data class UserVerifyRequest(val countrycode: String, val mobilenumber: String, val otpcode: String, val pushid: String) : BaseRequest(){}
