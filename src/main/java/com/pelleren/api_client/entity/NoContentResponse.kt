package com.pelleren.api_client.entity

/**
 * The reply of calls whose body nobody reads; the server answers with an empty object.
 */
class NoContentResponse
