/*
 * Empty marker class signalling a completed login; it carries no data.
 */
package com.elsatia.calligraphy.module.login.event

class LoginSuccessEvent
