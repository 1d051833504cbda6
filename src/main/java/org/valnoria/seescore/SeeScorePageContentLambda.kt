package org.valnoria.seescore
