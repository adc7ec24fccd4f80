/*
 * Starts the Spring Boot application with caching and scheduling switched on, so cache annotations
 * and scheduled tasks in the context take effect.
 */
package com.tellatra;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.scheduling.annotation.EnableScheduling;

@SpringBootApplication
@EnableCaching
@EnableScheduling
public class BoottestApplication {

	public static void main(String[] args) {
		SpringApplication.run(BoottestApplication.class, args);
	}

}
