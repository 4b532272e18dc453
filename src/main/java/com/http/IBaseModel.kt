package com.http

/**
 * Marker for what HttpHelper hands to its listeners.
 */
interface IBaseModel
