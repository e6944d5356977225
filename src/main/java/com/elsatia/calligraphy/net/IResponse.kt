/*
 * Joins the success and failure callbacks into one listener type for results of type T.
 */
package com.elsatia.calligraphy.net

interface IResponse<in T> : IResSuccess<T>, IResFailed
