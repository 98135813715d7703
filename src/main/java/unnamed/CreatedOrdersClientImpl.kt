/*
 * Each method sends one order request through an OrderApi that ApiClientFactory creates with
 * authorized access, and returns the body of the response. A retrofit HttpException is rethrown as
 * the exception made by toRequestException. Any other exception leaves the method unchanged. The
 * class has no fields, so the methods share no state and can be called in any order.
 */
package unnamed

import retrofit2.HttpException
import unnamed.toRequestException

class CreatedOrdersClientImpl :
    CreatedOrdersClient {

    override suspend fun getCurrentOrders(): List<OrderApiModel> {
        return try {
            // The API client is requested from the factory again on every call, because the class
            // keeps no client of its own.
            val orderApi =
            ApiClientFactory.create(OrderApi::class.java, ApiClientFactory.AuthType.Authorized)
            orderApi.getCurrentOrders().body
        } catch (e: HttpException) {
            throw e.toRequestException()
        }
    }


    /**
     * The order is sent as one String. The result type is nullable, so callers must handle a null
     * body.
     */
    override suspend fun createNewOrder(order: String): OrderCreateResult? {
        return try {
            val orderApi =
                ApiClientFactory.create(OrderApi::class.java, ApiClientFactory.AuthType.Authorized)
            orderApi.createOrder(order).body
        } catch (e: HttpException) {
            throw e.toRequestException()
        }
    }

    /**
     * The order id and the reason text go to cancelOrder together. The Boolean result is the body
     * of the response.
     */
    override suspend fun cancelOrder(orderId: Int, reason: String): Boolean {
        return try {
            val orderApi =
                ApiClientFactory.create(OrderApi::class.java, ApiClientFactory.AuthType.Authorized)
            orderApi.cancelOrder(orderId, reason).body
        } catch (e: HttpException) {
            throw e.toRequestException()
        }
    }

    /**
     * The Int returned by this method is the body of the requestNewDriver response.
     */
    override suspend fun startSearchNewDriver(orderId: Int): Int {
        return try {
            val orderApi =
                ApiClientFactory.create(OrderApi::class.java, ApiClientFactory.AuthType.Authorized)
            orderApi.requestNewDriver(orderId).body
        } catch (e: HttpException) {
            throw e.toRequestException()
        }
    }

    /**
     * The price passed in is forwarded to the setAddPrice endpoint for that order.
     */
    override suspend fun changeCurrentPrice(orderId: Int, price: Double): Boolean {
        return try {
            val orderApi =
                ApiClientFactory.create(OrderApi::class.java, ApiClientFactory.AuthType.Authorized)
            orderApi.setAddPrice(orderId, price).body
        } catch (e: HttpException) {
            throw e.toRequestException()
        }
    }

    override suspend fun changeCurrentBonus(orderId: Int, bonus: Double): Boolean {
        return try {
            val orderApi =
                ApiClientFactory.create(OrderApi::class.java, ApiClientFactory.AuthType.Authorized)
            orderApi.setBonus(orderId, bonus).body
        } catch (e: HttpException) {
            throw e.toRequestException()
        }
    }


    /**
     * The method switches the order to the taximeter through the getTaximeter endpoint and returns
     * the body of the response as a Boolean.
     */
    override suspend fun changeToTaximeter(orderId: Int): Boolean {
        return try {
            val orderApi =
                ApiClientFactory.create(OrderApi::class.java, ApiClientFactory.AuthType.Authorized)
            orderApi.getTaximeter(orderId).body
        } catch (e: HttpException) {
            throw e.toRequestException()
        }
    }

}
